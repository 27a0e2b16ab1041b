package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * View operations that a transition needs: the view's overlay and window, its transition alpha,
 * its matrices to and from the window, and its bounds.
 */
interface TransitionViewUtils {

    ItemHolder getOverlay(View view);

    DetailHolder getWindowId(View view);

    void setTransitionAlpha(View view, float alpha);

    float getTransitionAlpha(View view);

    void saveNonTransitionAlpha(View view);

    void clearNonTransitionAlpha(View view);

    void transformMatrixToGlobal(View view, Matrix matrix);

    void transformMatrixToLocal(View view, Matrix matrix);

    void setAnimationMatrix(View view, Matrix matrix);

    void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);
}
