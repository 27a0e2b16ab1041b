package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * View operations that a transition needs: the view's overlay and window, its transition alpha,
 * its matrices to and from the window, and its bounds.
 */
interface ev {

    ItemHolder getViewProperties(View view);

    DetailHolder createWindowInfo(View view);

    void a(View view, float alpha);

    float c(View view);

    void d(View view);

    void e(View view);

    void a(View view, Matrix matrix);

    void b(View view, Matrix matrix);

    void c(View view, Matrix matrix);

    void a(View view, int left, int top, int right, int bottom);
}
