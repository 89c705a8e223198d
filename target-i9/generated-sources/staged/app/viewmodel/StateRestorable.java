package app.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 视图模型状态可恢复性
 */
public interface StateRestorable {

    /**
     * 恢复状态
     *
     * @param state 当前状态
     */
    void restoreState(@NonNull final Bundle state);
}
