// Stand-in for Kotlin's object reference holder: one mutable Object field.
package kotlin.jvm.internal;

public final class s_2
{
    public Object element;
}
