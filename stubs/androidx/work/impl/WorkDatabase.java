// Stand-in for WorkManager's Room database, which its one caller here only null-checks and keeps.
package androidx.work.impl;

public class WorkDatabase {
}
