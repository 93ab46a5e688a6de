/*
 * A custom image view that draws four draggable corner handles joined into a quadrilateral over
 * its image, shows a zoomed circular magnifier while a handle is dragged, and crops the bitmap by
 * those corners. Touches go from the listener to handleTouchEvent, which picks a handle on down,
 * moves it on move and clears it on up; every change invalidates so onDraw repaints lines, handles
 * and preview. The corners live in four shared PointF fields in view pixels. relativeCropPoints
 * turns them into fractions of the view size, and crop passes those fractions to
 * ImageUtils.cropImage.
 */
package br.com.brirovio.view.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import br.com.brirovio.util.ImageUtils
import br.com.brirovio.util.distance

class CropImageView constructor(context: Context, attrs : AttributeSet? = null) : AppCompatImageView(context, attrs){

    private companion object {
        private const val PREVIEW_SIZE = 300f
        private const val PREVIEW_RADIUS = PREVIEW_SIZE / 2f
        private const val PREVIEW_ZOOM = 2f
        private const val PREVIEW_COLOR = Color.WHITE
        private const val PREVIEW_TOP_MARGIN = 20f
        private const val GUIDE_POINT_RADIUS = 18f
        /**
         * The touch radius is larger than the drawn radius of 18, so a handle can be grabbed up to
         * 60 px from its centre.
         */
        private const val GUIDE_POINT_RADIUS_CLICK = 60f
        private const val GUIDE_COLOR = Color.WHITE
        private const val GUIDE_LINE_WIDTH = 8f
        private const val PREVIEW_STROKE_WIDTH = 4f
        private const val PREVIEW_TARGET_SIZE = 100f
        private const val PREVIEW_TARGET_LINE_WIDTH = 5f
        private const val PREVIEW_SHADOW_SIZE = 3f
        private const val PREVIEW_SHADOW_COLOR = Color.BLACK
        private const val GUIDE_SHADOW_SIZE = 3f
        private const val GUIDE_SHADOW_COLOR = Color.BLACK
    }

    /**
     * Reused on every magnifier draw and reset each time, so no transform carries over between
     * frames.
     */
    private val shaderMatrix = Matrix()
    /**
     * Cached bitmap size, used to map view coordinates to bitmap coordinates. Both stay 0 while no
     * bitmap has been seen.
     */
    private var bmpWidth = 0f
    private var bmpHeight = 0f
    /**
     * Holds the BitmapShader; while its shader is null, drawPreview draws nothing.
     */
    private val previewImagePaint = Paint()
    private val previewTargetPaint = Paint().apply {
        style = Paint.Style.FILL

        color = PREVIEW_COLOR
        setShadowLayer(PREVIEW_SHADOW_SIZE, 0f, 0f, PREVIEW_SHADOW_COLOR)
    }

    private val guidePointPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL

        color = GUIDE_COLOR
        setShadowLayer(GUIDE_SHADOW_SIZE, 0f, 0f, GUIDE_SHADOW_COLOR)
    }

    private val guideLinePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE

        color = GUIDE_COLOR
        strokeWidth = GUIDE_LINE_WIDTH
        setShadowLayer(GUIDE_SHADOW_SIZE, 0f, 0f, GUIDE_SHADOW_COLOR)
    }

    /**
     * Corner positions in view pixels. They are mutated in place and never replaced, so references
     * held by dragPoint and cropPoints stay live.
     */
    private val topLeft = PointF()
    private val bottomLeft = PointF()
    private val bottomRight = PointF()
    private val topRight = PointF()

    /**
     * Refers to one of the four corner fields, so writing its x and y moves that corner; null when
     * no drag is active.
     */
    private var dragPoint: PointF? = null

    /**
     * The order of the four parcel writes must match the order of the four reads in CREATOR.
     */
    data class Points(
            val topLeft : PointF,
            val bottomLeft: PointF,
            val bottomRight : PointF,
            val topRight : PointF
    ) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeParcelable(topLeft, flags)
                writeParcelable(bottomLeft, flags)
                writeParcelable(bottomRight, flags)
                writeParcelable(topRight, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Points> {
                override fun createFromParcel(source: Parcel): Points {
                    return Points(
                            source.readParcelable<PointF>(Points::class.java.classLoader)!!,
                            source.readParcelable<PointF>(Points::class.java.classLoader)!!,
                            source.readParcelable<PointF>(Points::class.java.classLoader)!!,
                            source.readParcelable<PointF>(Points::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Points?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    val bitmap: Bitmap?
        get() = (drawable as? BitmapDrawable)?.bitmap

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Lines are drawn first so the handles paint over them, and the magnifier is drawn last,
        // above both.
        drawGuideLines(canvas)
        drawGuidePoints(canvas)
        drawPreview(canvas)
    }

    init {
        // Returning true consumes the down event, so the following MOVE and UP events reach this
        // listener.
        setOnTouchListener { view, motionEvent ->
            handleTouchEvent(motionEvent)
            true
        }

        // Posted so it runs after layout, when width and height are known. Run directly, all
        // corners would sit at 0,0.
        post {
            resetPoints()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Each image setter refreshes the magnifier shader.
        updateShader()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        updateShader()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateShader()
    }

    fun resetPoints() {
        // Corners are inset by 20% on each side; for a 1000x800 view, topLeft becomes (200,160)
        // and bottomRight becomes (800,640).
        topLeft.x = width * 0.2f
        topLeft.y = height * 0.2f

        bottomLeft.x = width * 0.2f
        bottomLeft.y = height - (height * 0.2f)

        bottomRight.x = width - (width * 0.2f)
        bottomRight.y = height - (height * 0.2f)

        topRight.x = width - (width * 0.2f)
        topRight.y = height * 0.2f
        
        invalidate()
    }

    fun setPoints(points: Points) {
        // Queued after the init post, so these values override the default reset. Coordinates are
        // copied into the existing fields rather than replacing them.
        post {
            topLeft.x = points.topLeft.x
            topLeft.y = points.topLeft.y

            bottomLeft.x = points.bottomLeft.x
            bottomLeft.y = points.bottomLeft.y

            bottomRight.x = points.bottomRight.x
            bottomRight.y = points.bottomRight.y

            topRight.x = points.topRight.x
            topRight.y = points.topRight.y

            invalidate()
        }
    }

    private fun updateShader() {
        // Work happens only while no shader is set; once a shader exists, later calls leave the
        // shader and cached size as they are.
        if(previewImagePaint.shader == null) {
            if (bitmap == null) {
                previewImagePaint.shader = null
                bmpWidth = 0f
                bmpHeight = 0f
            } else {
                bitmap?.let { drawableBmp ->
                    previewImagePaint.shader =
                            BitmapShader(drawableBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    bmpWidth = drawableBmp.width.toFloat()
                    bmpHeight = drawableBmp.height.toFloat()
                }
            }
        }
    }

    private fun handleTouchEvent(motionEvent: MotionEvent) {
        // Other actions, such as CANCEL or extra pointers, are ignored, so a cancelled gesture
        // leaves dragPoint set.
        when(motionEvent.action){
            MotionEvent.ACTION_DOWN -> {
                pointDragStart(motionEvent.x, motionEvent.y)
            }

            MotionEvent.ACTION_UP -> {
                pointDragStop()
            }

            MotionEvent.ACTION_MOVE -> {
                pointDragMove(motionEvent.x, motionEvent.y)
            }
        }
    }

    private fun drawPreview(canvas: Canvas?) {
        dragPoint?.let {
            previewImagePaint.shader?.let { shader ->
                val x = width.toFloat()
                val y = height.toFloat()
                val cX = it.x
                val cY = it.y

                val previewImageX = x / 2
                val previewImageY = PREVIEW_SIZE / 2 + PREVIEW_TOP_MARGIN
                // The ratios map view pixels to bitmap pixels on each axis separately. For
                // example, with a 1000 px wide view, a 2000 px bitmap and a touch at x=300,
                // zoomedX is 600. Scaling by 2 about 600 keeps 600 in place, and translating by
                // 500-600 lands it at the magnifier centre of 500. The centre y is 150+20=170.
                val scaleX = bmpWidth / x
                val scaleY = bmpHeight / y
                shaderMatrix.reset()
                val zoomedX = cX * scaleX
                val zoomedY = cY * scaleY
                shaderMatrix.postScale(PREVIEW_ZOOM, PREVIEW_ZOOM, zoomedX, zoomedY)
                shaderMatrix.postTranslate(previewImageX - zoomedX, previewImageY - zoomedY)
                shader.setLocalMatrix(shaderMatrix)

                // A white disc 4 px wider than the image circle shows as a ring around the
                // magnifier.
                canvas?.drawCircle(previewImageX,previewImageY, PREVIEW_RADIUS + PREVIEW_STROKE_WIDTH, previewTargetPaint)

                canvas?.drawCircle(previewImageX,previewImageY, PREVIEW_RADIUS, previewImagePaint)

                drawTarget(canvas, previewImageX, previewImageY)
            }
        }
    }

    private fun drawTarget(canvas: Canvas?, cX: Float, cY: Float) {
        // A crosshair of two 5x100 rectangles centred on the magnifier marks the dragged point.
        val verticalRect = RectF(cX - (PREVIEW_TARGET_LINE_WIDTH / 2), cY - (PREVIEW_TARGET_SIZE / 2),
                cX + (PREVIEW_TARGET_LINE_WIDTH / 2), cY + (PREVIEW_TARGET_SIZE / 2))

        val horizontalRect = RectF(cX - (PREVIEW_TARGET_SIZE / 2), cY - (PREVIEW_TARGET_LINE_WIDTH / 2),
                cX + (PREVIEW_TARGET_SIZE / 2), cY + (PREVIEW_TARGET_LINE_WIDTH / 2))

        canvas?.drawRect(verticalRect, previewTargetPaint)

        canvas?.drawRect(horizontalRect, previewTargetPaint)
    }

    private fun drawGuidePoints(canvas: Canvas?) {
        drawGuidePoint(canvas, topLeft)
        drawGuidePoint(canvas, bottomLeft)
        drawGuidePoint(canvas, bottomRight)
        drawGuidePoint(canvas, topRight)
    }

    private fun drawGuideLines(canvas: Canvas?) {
        // Two opposite corners each draw their two edges, and together those edges cover all four
        // sides.
        drawGuideLinesFromPoint(canvas, topLeft)
        drawGuideLinesFromPoint(canvas, bottomRight)
    }

    private fun findClickedPoint(x: Float, y: Float): PointF? {
        // The first corner within 60 px wins, so when handles overlap, topLeft takes priority over
        // the others.
        return when {
            checkPointClicked(x, y, topLeft) -> {
                topLeft
            }
            checkPointClicked(x, y, bottomLeft) -> {
                bottomLeft
            }
            checkPointClicked(x, y, bottomRight) -> {
                bottomRight
            }
            checkPointClicked(x, y, topRight) -> {
                topRight
            }
            else -> null
        }
    }

    private fun checkPointClicked(x: Float, y: Float, pos: PointF): Boolean
        = (distance(x, y,  pos.x, pos.y) <= GUIDE_POINT_RADIUS_CLICK)

    private fun pointDragStart(x: Float, y: Float){
        dragPoint = findClickedPoint(x,y)
    }

    private fun pointDragStop(){
        dragPoint = null
        invalidate()
    }

    private fun pointDragMove(x: Float, y: Float) {
        val pointFClosureX = PointF(x, y)

        // A move is accepted only when the new position lies outside the triangle of the other
        // three corners; for example, topLeft may not enter the triangle formed by bottomLeft,
        // bottomRight and topRight. The when compares by equals, which for PointF compares
        // coordinates.
        val shouldChange = when(dragPoint) {
            topLeft -> {
                checkPointOutside(pointFClosureX, bottomLeft, bottomRight, topRight)
            }
            bottomLeft -> {
                checkPointOutside(pointFClosureX, topLeft, bottomRight, topRight)
            }
            bottomRight -> {
                checkPointOutside(pointFClosureX, bottomLeft, topLeft, topRight)
            }
            topRight -> {
                checkPointOutside(pointFClosureX, bottomLeft, bottomRight, topLeft)
            }
            else -> false
        }

        // Bounds are inclusive, so a corner may sit exactly on the view edge.
        val isInRect = (0f <= x && x <= width && 0f <= y && y <= height)

        if (shouldChange && isInRect) {
            dragPoint?.x = x
            dragPoint?.y = y

            invalidate()
        }
    }

    private fun drawGuidePoint(canvas: Canvas?, point: PointF?) {
        point?.let {
            canvas?.drawCircle(it.x, it.y, GUIDE_POINT_RADIUS, guidePointPaint)
        }
    }


    private fun drawGuideLinesFromPoint(canvas: Canvas?, point: PointF?) {
        // Matched by equals, so when two corners share coordinates the earlier branch is taken.
        when(point){
            topLeft -> {
                drawLine(canvas, topLeft, topRight)
                drawLine(canvas, topLeft, bottomLeft)
            }
            bottomLeft -> {
                drawLine(canvas, bottomLeft, topLeft)
                drawLine(canvas, bottomLeft, bottomRight)
            }
            bottomRight -> {
                drawLine(canvas, bottomRight, bottomLeft)
                drawLine(canvas, bottomRight, topRight)
            }
            topRight -> {
                drawLine(canvas, topRight, bottomRight)
                drawLine(canvas, topRight, topLeft)
            }
        }
    }

    private fun drawLine(canvas: Canvas?, p1: PointF, p2: PointF) {
        canvas?.drawLine(p1.x, p1.y, p2.x, p2.y, guideLinePaint)
    }

    /**
     * Returns true when [p] lies outside the triangle formed by [p0], [p1] and [p2].
     */
    private fun checkPointOutside(
            p: PointF, p0: PointF, p1: PointF, p2: PointF
    ): Boolean {
        // s and t are signed areas relative to p2, and the determinant D gives the triangle's
        // orientation. The point is inside when s and t share D's sign and s+t does not pass D.
        // Points on an edge count as inside. For example, with p0 (0,0), p1 (10,0) and p2 (0,10),
        // D is 100; for p (1,1), s is 80, t is 10 and s+t is 90, which is at most 100, so the
        // result is false.
        val s = (p.x - p2.x) * (p1.y - p2.y) - (p1.x - p2.x) * (p.y - p2.y)
        val t = (p0.x - p2.x) * (p.y - p2.y) - (p.x - p2.x) * (p0.y - p2.y)

        // A negative D means the reverse winding, so the inequalities flip.
        if ((p0.x - p2.x) * (p1.y - p2.y) - (p1.x - p2.x) * (p0.y - p2.y) < 0) {
            return !(s <= 0 && t <= 0 && s + t >= (p0.x - p2.x) * (p1.y - p2.y) - (p1.x - p2.x) * (p0.y - p2.y))
        }

        return !(s >= 0 && t >= 0 && s + t <= (p0.x - p2.x) * (p1.y - p2.y) - (p1.x - p2.x) * (p0.y - p2.y))
    }

    val cropPoints: Points
        get() = Points(topLeft, bottomLeft, bottomRight, topRight)

    val relativeCropPoints: Points
        get() {
            // Each coordinate becomes a fraction of the view size; for example, (200,160) in a
            // 1000x800 view gives (0.2,0.2). A zero-sized view yields NaN or infinite values.
            val pWidth = width.toFloat()
            val pHeight = height.toFloat()

            return Points(getRelativePoint(pWidth, pHeight, topLeft),
                    getRelativePoint(pWidth, pHeight, bottomLeft),
                    getRelativePoint(pWidth, pHeight, bottomRight),
                    getRelativePoint(pWidth, pHeight, topRight))

        }

    private fun getRelativePoint(width: Float, height: Float, point: PointF): PointF{
        return PointF (point.x / width, point.y / height)
    }

    fun crop(): Bitmap? {
        // Returns null when the view has no bitmap drawable; otherwise it passes the fractional
        // corners in the same corner order as Points.
        bitmap?.let {
            val points = relativeCropPoints
            return ImageUtils.cropImage(it, points.topLeft, points.bottomLeft, points.bottomRight, points.topRight)
        }
        return null
    }

}
