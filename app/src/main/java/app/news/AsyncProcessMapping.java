/*
 * Lookup table that turns an AsyncProcess constant's ordinal into a case number for switch
 * statements: NotStarted 1, InProgress 2, Failed 3, Successful 4, and 0 for any other constant.
 */
package app.news;

import cz.mitalor.core.network.domain.model.AsyncProcess;

public abstract class AsyncProcessMapping {
    public static final int[] $SwitchMap$cz$mitalor$core$network$domain$model$AsyncProcess;

    static {
        int[] iArr = new int[AsyncProcess.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            iArr[AsyncProcess.NotStarted.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AsyncProcess.InProgress.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AsyncProcess.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AsyncProcess.Successful.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$cz$mitalor$core$network$domain$model$AsyncProcess = iArr;
    }
}
