/*
 * Draws six horizontal grid lines and a smoothed curve through yValues, with the area under the
 * curve filled by a vertical gradient. Each onDraw derives the column step and grid spacing from
 * the current size, rescales the values into view coordinates, and then draws the grid and the
 * fill. The curve is built into curvePath from cubic segments whose control points are offset by
 * smoothness times the slope between neighbouring points. The path then serves as the clip for the
 * fill and as the outline.
 */
package com.zenbetec.upup.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

@SuppressLint("DrawAllocation")
public class WaveChartView extends View {

    private int topPadding = 0; // 顶部高度
    private int sidePadding = 0; // 左右两边宽度
    private int gridSpacing; // 横向网格之间的间距
    private int stepX; // 1个纵向条目之间的间距

    private Paint curvePaint;// 画笔
    private Paint highlightPaint;
    private Paint gridPaint;
    private Paint fillPaint;

    /**
     * Scales every control-point offset; at 0 the control points sit on the nodes and each segment
     * is straight.
     */
    private float smoothness = .2f; // 平滑度

    /**
     * After rescaling, these entries hold y coordinates, not raw values.
     */
    private float[] yValues = { 110, 130, 90, 110, 0, 105, 93, 130, 90 };

    final Path curvePath = new Path();

    public WaveChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setColor(Color.parseColor(""));
        curvePaint.setStyle(Paint.Style.STROKE);
        // The stroke width also pushes the path ends outward so that the edges of the outline fall
        // outside the view.
        curvePaint.setStrokeWidth(5);

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(5);

        // 背景横线
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.parseColor(""));

        // 图形填充
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, 9 values, a width of 800 and sidePadding 0 give 800 / 8 = 100 px per step.
        stepX = (getWidth() - sidePadding * 2) / (yValues.length - 1); // 均分宽度
        // A height of 600 with topPadding 0 gives a grid spacing of 100.
        gridSpacing = (getHeight() - topPadding) / 6; // 均分高度

        int[] test = {};
        int maxY = findMax(test);
        // The tallest value is placed 4.5 of the 6 grid spacings above the bottom: 450 px for a
        // height of 600.
        float h = (getHeight() - topPadding) / 6f * 4.5f;
        int minY = findMin(test);

        // Pixels per unit of value. With a minimum of 90, a maximum of 130 and h = 450, this is
        // 11.25, so 130 maps to y = 600 - 40 * 11.25 = 150.
        float kHeight = (h - 0) / (maxY - minY);
        for (int x = 0; x < test.length; x++) {
            yValues[x] = getHeight() - (test[x] - minY) * kHeight;
        }
        drawGrid(canvas);
        drawFill(canvas);
    }

    private void drawFill(Canvas canvas) {
        // CLAMP repeats the end colours beyond the gradient's span from topPadding to the bottom.
        LinearGradient lg = new LinearGradient(0, topPadding, 0, getHeight(),
                Color.parseColor(""), Color.parseColor(""), Shader.TileMode.CLAMP);
        fillPaint.setShader(lg);
        curvePath.moveTo(0, getHeight()); // 起始位置
        // Starts at the bottom-left corner and steps left by the stroke width so that the left
        // edge of the outline is off screen.
        curvePath.lineTo(-curvePaint.getStrokeWidth(), getHeight());

        // 计算第一个点
        float preNodeDiffX = smoothness * (0 - 0) * stepX;
        // Point 0 has no predecessor, so the first control offset is zero; the segment ends just
        // left of the view at the first value's height.
        float preNodeDiffY = smoothness * (yValues[0] - yValues[0]);
        float currNodeDiffX = smoothness * (1 - 0) * stepX;
        float currNodeDiffY = smoothness * (yValues[1] - yValues[0]);
        curvePath.cubicTo(0 * stepX + preNodeDiffX, yValues[0] + preNodeDiffY,
        0 * stepX - currNodeDiffX, yValues[0] - currNodeDiffY, 0 * stepX
        - curvePaint.getStrokeWidth(), yValues[0]);

        // 循环确认每一个点及控制点
        for (int i = 1; i < yValues.length; i++) {
            // At the ends the neighbour indices are clamped to the first or last point, so the
            // slope is measured over one step there instead of two.
            int preIndex = i == 1 ? 0 : i - 2;
            int currIndex = i - 1;
            int nextIndex = i == yValues.length - 1 ? i : i + 1;

            // 计算上一个节点的控制点
            preNodeDiffX = smoothness * (i - preIndex) * stepX;
            preNodeDiffY = smoothness * (yValues[i] - yValues[preIndex]);

            // 计算当前节点的控制点
            currNodeDiffX = smoothness * (nextIndex - currIndex) * stepX;
            currNodeDiffY = smoothness * (yValues[nextIndex] - yValues[currIndex]);

            // 绘制路径
            curvePath.cubicTo(currIndex * stepX + preNodeDiffX, yValues[currIndex] + preNodeDiffY,
                    i * stepX - currNodeDiffX, yValues[i] - currNodeDiffY,
                    i == yValues.length - 1 ? i * stepX + curvePaint.getStrokeWidth() : i * stepX,
                    yValues[i]);
        }

        // 连接闭合曲线
        curvePath.lineTo(yValues.length * stepX - stepX + curvePaint.getStrokeWidth(),
                getHeight());
        // The fill paint covers only the inside of the path. Because the clip stays active, only
        // the half of the stroke that lies inside the path is drawn.
        canvas.clipPath(curvePath);
        canvas.drawPaint(fillPaint);
        canvas.drawPath(curvePath, curvePaint);
    }

    private void drawGrid(Canvas canvas) {
        for (int i = 0; i < 6; i++) {
            // Lines run upward from the bottom edge: a height of 600 and a spacing of 100 give
            // lines at y = 600, 500, 400, 300, 200 and 100.
            float y = getHeight() - gridSpacing * i;
            canvas.drawLine(sidePadding, y, getWidth() - sidePadding, y, gridPaint);
        }
    }

    //查找最大的数
    private int findMax(int nums[]) {
        // The scan starts from nums[0], so the array must have at least one element.
        int max = nums[0];
        for (int i = 1; i < nums.length; i++) {
            if (nums[i] > max) {
                max = nums[i];
            }
        }
        return max;
    }

    //查找最小的数
    private int findMin(int nums[]) {
        // The scan starts from nums[0], so the array must have at least one element.
        int min = nums[0];
        for (int i = 1; i < nums.length; i++) {
            if (nums[i] < min) {
                min = nums[i];
            }
        }
        return min;
    }

}
