/*
 * Stand-in for the Android Support Library's RoundedBitmapDrawable (android.support.v4.graphics.drawable),
 * which is not served here. Draws a bitmap scaled to its bounds with rounded corners.
 */
package android.support.v4.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Scales the bitmap to fill its bounds with no gravity to choose, and getOpacity always answers
 * TRANSLUCENT, whereas the library answers OPAQUE for a bitmap with no alpha channel at full
 * alpha, zero corner radius and fill gravity.
 */
public class RoundedBitmapDrawable extends Drawable {

    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int mWidth;
    private final int mHeight;
    private float mCornerRadius;

    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        mBitmap = bitmap;
        if (bitmap != null) {
            int density = res.getDisplayMetrics().densityDpi;
            mWidth = bitmap.getScaledWidth(density);
            mHeight = bitmap.getScaledHeight(density);
            mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            mWidth = -1;
            mHeight = -1;
        }
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        RectF bounds = new RectF(getBounds());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), bounds, Matrix.ScaleToFit.FILL);
        mPaint.getShader().setLocalMatrix(matrix);
        canvas.drawRoundRect(bounds, mCornerRadius, mCornerRadius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
