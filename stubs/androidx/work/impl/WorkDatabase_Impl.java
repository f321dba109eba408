// Stand-in for WorkManager's generated Room database: only its list of callbacks.
package androidx.work.impl;

import java.util.List;

public class WorkDatabase_Impl
{
    /** The registered callbacks (P0.h_2). */
    public List h;
}
