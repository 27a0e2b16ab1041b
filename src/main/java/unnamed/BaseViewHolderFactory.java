/*
 * Implements TransitionViewUtils with plain View calls. It provides overlay and window-id
 * wrappers, alpha scaled by a per-view saved value, and matrices mapping between a view and its
 * topmost View ancestor. It also applies a matrix as view transform properties. The alpha methods
 * share the save_non_transition_alpha tag: saveNonTransitionAlpha records it, the get and set
 * methods scale by it, and clearNonTransitionAlpha removes it.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

class BaseViewHolderFactory implements TransitionViewUtils {
    /**
     * Nine-element buffer, allocated on first use and reused by every later setAnimationMatrix
     * call instead of a new array each time.
     */
    private float[] matrixValues;

    @Override
    public ItemHolder getOverlay(View v) {
        return HostViewOverlay.create(v);
    }

    @Override
    public DetailHolder getWindowId(View v) {
        return new WindowTokenId(v.getWindowToken());
    }

    @Override
    public void setTransitionAlpha(View v, float alpha) {
        // Transition alpha is scaled by the alpha saved in saveNonTransitionAlpha. With saved 0.5 and 0.4 requested,
        // the view gets 0.2.
        Float savedAlpha = (Float) v.getTag(android.support.transition.R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            alpha *= savedAlpha;
        }
        v.setAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View v) {
        // Inverse of setTransitionAlpha. A stored 0.2 over saved 0.5 reads back as 0.4.
        Float saveAlpha = (Float)v.getTag(android.support.transition.R.id.save_non_transition_alpha);
        if (saveAlpha != null) {
            return v.getAlpha() / saveAlpha;
        } else {
            return v.getAlpha();
        }
    }

    @Override
    public void saveNonTransitionAlpha(View v) {
        // Only the first value is stored; later calls leave it in place until
        // clearNonTransitionAlpha removes it.
        if (v.getTag(android.support.transition.R.id.save_non_transition_alpha) == null) {
            v.setTag(android.support.transition.R.id.save_non_transition_alpha, v.getAlpha());
        }
    }

    @Override
    public void clearNonTransitionAlpha(View v) {
        // The tag is cleared only while the view is VISIBLE; for INVISIBLE or GONE views it stays
        // and keeps scaling later transition alpha.
        if (v.getVisibility() == View.VISIBLE) {
            v.setTag(android.support.transition.R.id.save_non_transition_alpha, null);
        }
    }

    @Override
    public void transformMatrixToGlobal(View v, Matrix matrix) {
        // Builds, parents first, a matrix mapping this view's local points to its topmost View
        // ancestor. transformMatrixToLocal builds the inverse.
        final ViewParent parent = v.getParent();
        if (parent instanceof View) {
            final View parentView = (View) parent;

            // Each step pre-multiplies, so recursing first puts the parent chain outermost: a
            // point passes through this view's matrix, its offset, then each parent's scroll and
            // offset. Example: a view at left 10 in a parent scrolled by 4 maps local x 0 to 6 in
            // that parent, before the parent's own offset.
            transformMatrixToGlobal(parentView, matrix);
            // Then apply the parent's scroll offsets
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        // Then apply the view's position
        matrix.preTranslate(v.getLeft(), v.getTop());
        final Matrix vMatrix = v.getMatrix();
        if (!vMatrix.isIdentity()) {
            matrix.preConcat(vMatrix);
        }
    }

    @Override
    public void transformMatrixToLocal(View v, Matrix matrix) {
        final ViewParent parent = v.getParent();
        if (parent instanceof View) {
            final View parentView = (View) parent;

            // Mirror of transformMatrixToGlobal. Post-multiplying after the recursion strips the
            // ancestors first, then this view's offset, then applies its inverse matrix.
            transformMatrixToLocal(parentView, matrix);
            // Then apply the parent's scroll offsets
            matrix.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }
        // Then apply the view's position
        matrix.postTranslate(-v.getLeft(), -v.getTop());
        final Matrix vMatrix = v.getMatrix();
        if (!vMatrix.isIdentity()) {
            Matrix tempMat = new Matrix();
            // A view matrix with no inverse, such as zero scale, is left out of the result.
            if (vMatrix.invert(tempMat)) {
                matrix.postConcat(tempMat);
            }
        }
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        // A null or identity matrix resets all transform properties with the pivot at the centre.
        // Integer division drops the half pixel: width 101 gives pivot 50.
        if (matrix == null || matrix.isIdentity()) {
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight() / 2);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setRotation(0);
        } else {
            if (matrixValues == null) {
                matrixValues = new float[9];
            }
            matrix.getValues(matrixValues);
            // Treats values[3] as a sine and derives the matching cosine, signed by values[0].
            // Rotation is atan2 of the two; each scale is a diagonal entry divided by the cosine.
            // Example: a 30 degree rotation has values[3] 0.5 and values[0] about 0.866, giving
            // cosine 0.866, rotation 30 and scaleX 1.
            float sx = (float)Math.sqrt(1 - (matrixValues[3] * matrixValues[3]))
                    * (matrixValues[0] < 0 ? -1 : 1);
            double rad = Math.atan2(matrixValues[3], sx);
            float scaleX = matrixValues[0] / sx;
            float scaleY = matrixValues[4] / sx;
            float transX = matrixValues[2];
            float transY = matrixValues[5];
            // Pivot 0 makes scale and rotation act about the top-left corner, matching the
            // matrix's own origin for the translation values.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setTranslationX(transX);
            view.setTranslationY(transY);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            view.setRotation((float)Math.toDegrees(rad));
        }
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Sets the four edges directly, without a layout pass.
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
