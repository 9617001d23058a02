package org.valnoria.gliv.ux.media.video

/**
 * Reports whether picture-in-picture can be used: the device must support it and
 * must not be an ARC (ChromeOS) managed device.
 */
class PictureInPictureSupportCheck(val activity: VideoActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        // Both checks are needed: a device may report picture-in-picture support yet still be a
        // managed ARC device, which is excluded.
        return activity.deviceUtil.application.packageManager.hasSystemFeature("android.software.picture_in_picture") &&
            !activity.deviceUtil.application.packageManager.hasSystemFeature("org.chromium.arc.device_management")
    }
}
