/*
 * Lets the user pick an image or video, shows a preview, and applies it as home-screen or
 * lock-screen wallpaper, or clears both wallpapers. Each action button first goes through
 * PermissionDialogHelper with a callback class, and on grant that callback calls selectMedia,
 * setWallPaper or setLockWallPaper. The picker result decides which of imageUri and videoUri is
 * set, and the apply methods read only those fields, so a pick must come before any apply. Images
 * are decoded at a reduced sample size, scaled to cover the wallpaper's desired size and
 * centre-cropped before they are set.
 */
package com.alrelio.fengshuicompasslibrary.ui

import android.widget.Toast
import android.app.Activity
import android.app.WallpaperManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import app.ui.PermissionDialogHelper
import app.ui.ToastHelper

import com.alrelio.fengshuicompasslibrary.VideoWallpaper
import com.alrelio.fengshuicompasslibrary.databinding.ActivitySetWallpaperBinding
import com.alrelio.brinorix.baseutil.CPBaseActivity

import java.io.IOException

import util.UriPathHelper

class SetWallpaperActivity : CPBaseActivity() {
    lateinit var mBinding:ActivitySetWallpaperBinding
    /**
     * At most one of imageUri and videoUri is non-null. Each pick branch sets one and clears the
     * other, and an unrecognised pick changes neither.
     */
    private var imageUri: Uri? = null
    private var videoUri: Uri? = null
    /**
     * Used only by setWallPaper, to apply a picked video.
     */
    private val mVideoWallpaper = VideoWallpaper()
    /**
     * As a property initializer, this registers while the activity is being constructed, before it
     * starts, as the Activity Result API requires. GetContent returns null on cancel, and then
     * nothing changes.
     */
    var launcher = this.registerForActivityResult(ActivityResultContracts.GetContent()){ uri ->
        if(uri == null) return@registerForActivityResult
        var type = -1
        if(uri.toString().contains("image")) type = 1
        else if(uri.toString().contains("video")) type = 2
        if(type == -1){
            // Only reached when the uri string names neither kind; this falls back to the MIME
            // type reported by the content resolver, then to the MIME type of the file extension.
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            // Example: for a uri ending in clip.mp4 whose provider reports no type, the extension
            // is mp4 and the MIME type is video/mp4, so type becomes 2.
            val mimeType = contentResolver.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if(mimeType != null && mimeType.contains("image")) type = 1
            else if(mimeType != null && mimeType.contains("video")) type = 2
        }
        // When type is still -1, no branch runs, and the previous selection and preview stay as
        // they were.
        when(type){
            1 -> {
                this.imageUri = uri
                this.videoUri = null
                mBinding.wallpaperImage.setImageURI(imageUri)
                // If a video preview was showing, its start button is clicked once more before the
                // player is hidden and the image view takes its place.
                if(mBinding.videoWallpaper.visibility == View.VISIBLE)
                    mBinding.videoWallpaper.startButton.performClick()
                mBinding.videoWallpaper.visibility = View.GONE
                mBinding.wallpaperImage.visibility = View.VISIBLE
            }
            2 -> {
                this.videoUri = uri
                this.imageUri = null
                // The uri is resolved to a file path here. When no path resolves, videoUri stays
                // set but the player and views are left unchanged.
                val path = UriPathHelper.getRealPath(this,uri)
                path?:return@registerForActivityResult
                // The player is set up with the resolved path, its start button is clicked, and it
                // replaces the image view.
                mBinding.videoWallpaper.setUp(path,"动态壁纸")
                mBinding.videoWallpaper.startButton.performClick()
                mBinding.videoWallpaper.visibility = View.VISIBLE
                mBinding.wallpaperImage.visibility = View.GONE
            }
        }
    }
    /**
     * mBinding is lateinit, so it is inflated here before any listener or picker callback reads
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySetWallpaperBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.closeButton.setOnClickListener{
            finish()
        }
        // All three action buttons pass the same permission set and key string. Only the callback
        // differs, and it picks the method that runs on grant. API 33 and above requests the media
        // set; lower releases request the storage set.
        mBinding.openFileButton.setOnClickListener{
            PermissionDialogHelper().requestPermissionsFirstTime(this,
                SelectMediaPermissionCallback(this),
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) PermissionDialogHelper.mediaPermissions
                else PermissionDialogHelper.storagePermissions,
                "applyedstoragepermissionssetwallpaper","为你访问本地存储中的音像资料")
        }
        mBinding.setWallpaper.setOnClickListener {
            PermissionDialogHelper().requestPermissionsFirstTime(this,
            SetWallpaperPermissionCallback(this),
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) PermissionDialogHelper.mediaPermissions
                else PermissionDialogHelper.storagePermissions,
                "applyedstoragepermissionssetwallpaper","为你访问本地存储中的音像资料")
        }
        mBinding.setLockWallpaper.setOnClickListener {
            PermissionDialogHelper().requestPermissionsFirstTime(this,
                SetLockWallpaperPermissionCallback(
                this),
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) PermissionDialogHelper.mediaPermissions
                else PermissionDialogHelper.storagePermissions,
                "applyedstoragepermissionssetwallpaper","为你访问本地存储中的音像资料")
        }
        // The FLAG_SYSTEM and FLAG_LOCK clears need API 24, so older releases only get a toast.
        // The flags are cleared in turn, so an IOException on the first leaves the lock wallpaper
        // unchanged.
        mBinding.clearWallpaper.setOnClickListener {
            val wallpaperManager = WallpaperManager.getInstance(this)
            try {
                // 恢复默认壁纸
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    wallpaperManager.clear(WallpaperManager.FLAG_SYSTEM)
                    wallpaperManager.clear(WallpaperManager.FLAG_LOCK)
                    ToastHelper().postToastDuration("恢复默认壁纸", Toast.LENGTH_SHORT)
                } else {
                    ToastHelper().postToastDuration("系统不支持此功能", Toast.LENGTH_SHORT)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ToastHelper().postToastDuration("系统不支持此功能", Toast.LENGTH_SHORT)
            }
            catch (e: NullPointerException){

            }
        }
    }

    /**
     * 获取壁纸的期望宽高
     */
    fun setWallpaperManagerFitScreen(context:Activity):DisplayMetrics{
        // Suggests the screen size as the desired size, then returns the manager's desired minimum
        // width and height rather than the screen size. They go into a fresh DisplayMetrics in
        // which only those two fields are set. Both image paths use this result as the decode
        // request and as the crop target.
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val w: Int = displayMetrics.widthPixels
        val h: Int = displayMetrics.heightPixels
        val wallpaperManager = WallpaperManager.getInstance(context)
        wallpaperManager.suggestDesiredDimensions(w, h)
        val display = DisplayMetrics()
        display.widthPixels = wallpaperManager.desiredMinimumWidth
        display.heightPixels = wallpaperManager.desiredMinimumHeight
        return display
    }
    /**
     * 按目标宽高采样解码图片
     */
    fun decodeSampledBitmapFromResource(resources:Resources?, filePath: String, reqWidth:Int, reqHeight:Int): Bitmap? {
        // Decodes in two passes. The first pass, with inJustDecodeBounds set, only fills outWidth
        // and outHeight for calculateInSampleSize. The second pass decodes the pixels at that
        // sample size, and BitmapFactory returns null for a file it cannot decode.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options)
    }
    /**
     * Starts at 1 and doubles only while each halved dimension, divided by the current size, still
     * exceeds the request. Each doubling therefore keeps both decoded dimensions above the
     * request. Example: a 4000x6000 image for 1080x1920 has halves 2000 and 3000. At size 1 both
     * exceed the request, so the size becomes 2; at size 2, 1500 < 1920 stops the loop, and 2 is
     * returned.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var sampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / sampleSize > reqHeight && halfWidth / sampleSize > reqWidth) {
                sampleSize *= 2
            }
        }
        return sampleSize
    }
    /**
     *
     * 功能：裁剪成铺满屏幕
     */
    private fun cropCenter(sourceBitmap: Bitmap, screenMetrics: DisplayMetrics): Bitmap {
        // Cuts a target-sized window from the middle of the source: horizontally when the source
        // is wider than the target, otherwise vertically. This needs the source to be at least the
        // target size in both dimensions, which the scaling step provides; otherwise createBitmap
        // throws IllegalArgumentException. Example: 1755x2340 into 1080x2340 starts at x = 337.
        val sourceHeight = sourceBitmap.height
        val sourceWidth = sourceBitmap.width
        val targetWidth: Int = screenMetrics.widthPixels
        val targetHeight: Int = screenMetrics.heightPixels

        //水平剪切（平移）
        if (sourceWidth > targetWidth) {
            val newStartX = (sourceWidth - targetWidth) / 2
            return Bitmap.createBitmap(sourceBitmap, newStartX, 0, targetWidth, targetHeight)
        } else { //竖直剪切
            val newStartY = (sourceHeight - targetHeight) / 2
            return Bitmap.createBitmap(sourceBitmap, 0, newStartY, targetWidth, targetHeight)
        }
    }

    /**
     * 功能：水平或竖直拉升模式 填充整个屏幕
     * @param sourceBitmap 原图
     * @return  拉升的图
     */
    private fun scaleBitmapToContainScreen(
        sourceBitmap: Bitmap,
        screenMetrics: DisplayMetrics
    ): Bitmap {
        // Keeps the aspect ratio so that the result covers the target; ws is the source's
        // height-to-width ratio and hs is the target's. Example: a 3000x4000 source (ws 1.333) for
        // 1080x2340 (hs 2.167) becomes 1755x2340. A 1000x3000 source (ws 3) becomes 1080x3240,
        // which cropCenter trims from y = 450.
        var targetWidth = screenMetrics.widthPixels
        var targetHeight = screenMetrics.heightPixels
        val sourceWidth = sourceBitmap.width
        val sourceHeight = sourceBitmap.height

        //做等比缩放
        val ws = sourceHeight.toDouble() / sourceWidth
        val hs = targetHeight.toDouble() / targetWidth
        if (ws < hs) {
            targetWidth = (targetHeight / ws).toInt()
        } else {
            targetHeight = (targetWidth * ws).toInt()
        }
        val result = Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, true)
        return result
    }

    /**
     * 功能：拉伸填充整个屏幕，铺满
     * @param bitmap 原图
     * @return 铺满屏幕图片
     */
    fun centerCrop(bitmap: Bitmap, screenMetrics: DisplayMetrics): Bitmap {
        // The order matters, because cropCenter needs the cover-sized bitmap that the scaling step
        // returns.
        val scaledBitmap = scaleBitmapToContainScreen(bitmap, screenMetrics)
        return cropCenter(scaledBitmap, screenMetrics)
    }
    /**
     * The close button also reaches this method, so closing with a video preview showing clicks
     * its start button once.
     */
    override fun finish() {
        super.finish()
        if(mBinding.videoWallpaper.visibility == View.VISIBLE)
            mBinding.videoWallpaper.startButton.performClick()
    }
    fun selectMedia(){
        // Any MIME type may be picked, but the launcher callback keeps only picks it classifies as
        // image or video.
        launcher.launch("*/*")
    }
    /**
     * After a video pick imageUri is null, so only the toast runs. decodeFile returns null for an
     * unreadable file, and `!!` then throws NullPointerException, which the outer catch
     * reports with a failure toast.
     */
    fun setLockWallPaper(){
        try{
            if(videoUri!=null){
                ToastHelper().postToastDuration("仅能设置图片类锁屏壁纸", Toast.LENGTH_SHORT)
            }
            imageUri?.let {
                val path = UriPathHelper.getRealPath(this,it)
                path?.let {
                    try {
                        val displayMetrics = setWallpaperManagerFitScreen(this)
                        val originBitmap = decodeSampledBitmapFromResource(resources, path, displayMetrics.widthPixels, displayMetrics.heightPixels)!!
                        val targetBitmap = centerCrop(originBitmap, displayMetrics)
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                            val wallpaperManager = WallpaperManager.getInstance(this)
                            // A null crop hint uses the whole bitmap, backup is allowed, and
                            // FLAG_LOCK limits the change to the lock screen.
                            val res = wallpaperManager.setBitmap(
                                targetBitmap,
                                null,
                                true,
                                WallpaperManager.FLAG_LOCK
                            )
                            // A zero return is treated as failure and retried through the
                            // reflective overload below.
                            if(res == 0){
                                setLockWallPaper(targetBitmap)
                            }
                            else{
                                ToastHelper().postToastDuration("设置成功", Toast.LENGTH_SHORT)
                            }

                        }
                        else{
                            ToastHelper().postToastDuration("系统不支持设置", Toast.LENGTH_SHORT)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ToastHelper().postToastDuration("系统不支持设置", Toast.LENGTH_SHORT)
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            ToastHelper().postToastDuration("设置失败", Toast.LENGTH_SHORT)
        }
    }
    /**
     * getMethod looks up a public setBitmapToLockWallpaper(Bitmap) on the manager's runtime class.
     * When that method is absent, the NoSuchMethodException lands in the catch and a toast is
     * shown.
     */
    private fun setLockWallPaper(bmp:Bitmap){
        // 通过反射调用隐藏接口设置锁屏壁纸
        try {
            val wallpaperManagerCompat = WallpaperManager.getInstance(this)
            wallpaperManagerCompat.javaClass.getMethod("setBitmapToLockWallpaper", Bitmap::class.java)
                .invoke(wallpaperManagerCompat, bmp)
            ToastHelper().postToastDuration("锁屏壁纸设置成功", Toast.LENGTH_SHORT)
        }catch (e:Exception){
            e.printStackTrace()
            ToastHelper().postToastDuration("系统限制，无法设置", Toast.LENGTH_SHORT)
        }
    }
    fun setWallPaper(){
        try{
            // Since at most one uri is set, at most one branch runs. With neither set, or with an
            // unresolved path, the method does nothing and shows no toast.
            videoUri?.let {
                val path = UriPathHelper.getRealPath(this,it)
                path?.let {
                    mVideoWallpaper.applyLiveWallpaper(this, path)
                }
            }
            imageUri?.let {
                val path = UriPathHelper.getRealPath(this,it)
                path?.let {
                    val displayMetrics = setWallpaperManagerFitScreen(this)
                    // This follows the same decode, scale and crop steps as the lock-screen path.
                    // An undecodable file makes !! throw, and the outer catch shows the failure
                    // toast.
                    val originBitmap = decodeSampledBitmapFromResource(resources, path, displayMetrics.widthPixels, displayMetrics.heightPixels)!!
                    val w: Int = displayMetrics.widthPixels //壁纸宽度
                    val targetBitmap = centerCrop(originBitmap, displayMetrics)
                    val wallpaperManager = WallpaperManager.getInstance(this)
                    try {
                        wallpaperManager.setBitmap(targetBitmap)
                        ToastHelper().postToastDuration("设置成功", Toast.LENGTH_SHORT)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ToastHelper().postToastDuration("设置失败", Toast.LENGTH_SHORT)
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            ToastHelper().postToastDuration("设置失败", Toast.LENGTH_SHORT)
        }
    }
}
