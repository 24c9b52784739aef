/*
 * Runs a single picture pick for an attachment: a chooser leads to the camera (asking for
 * permission when needed) or to the gallery, and both then go through uCrop before onSelected
 * receives the cropped JPEG and the source's byte size. The step field guards each activity-result
 * callback, so a result that arrives in the wrong step ends with a state-lost message. Every
 * failure goes through fail, which runs finish to delete the temp files and reset to IDLE, then
 * reports through onMessage. saveState and restoreState carry the step, file names and size across
 * recreation.
 */
package com.garsavel.merchantassistant.module.function.pictureupload

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.helper.AttachmentFileSize
import com.yalantis.ucrop.UCrop
import androidx.appcompat.app.AppCompatActivity
import java.io.File

internal class AttachmentPictureSelection(
	private val activity: AppCompatActivity,
	private val onSelected: (File, Long) -> Unit,
	private val onMessage: (String) -> Unit,
) {
	/**
	 * Each launcher callback checks this first, so a stale or duplicate result ends the flow
	 * instead of acting on files that are missing.
	 */
	private var step = Step.IDLE
	private var cameraFile: File? = null
	private var croppedFile: File? = null
	/**
	 * Byte size of the source image, read before cropping and handed to onSelected along with the
	 * cropped file.
	 */
	private var originalSizeBytes = 0L
	/**
	 * Launchers are registered in the constructor because AndroidX requires registration before
	 * the activity is started, so this object must be created early, for example in onCreate.
	 */
	private val camera = activity.registerForActivityResult(
		object : TakePicture() {
			override fun createIntent(context: Context, input: Uri): Intent =
				Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					.putExtra(MediaStore.EXTRA_OUTPUT, input)
					.apply {
						addFlags(
							Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
								Intent.FLAG_GRANT_READ_URI_PERMISSION,
						)
						// The grant flags also cover URIs carried in clipData, which gives the
						// camera app write access to the FileProvider URI.
						clipData = ClipData.newRawUri("attachment_photo", input)
					}
		},
	) { success ->
		when {
			step != Step.CAMERA -> fail(R.string.attachment_photo_state_lost)
			!success -> fail(R.string.attachment_camera_not_completed)
			else -> {
				val file = cameraFile
				if (AttachmentFileSize.readSizeBytes(file) == null) {
					fail(R.string.attachment_camera_file_invalid)
				} else {
					// The crop reads the capture through a file Uri. The camera file stays until a
					// successful crop or finish removes it.
					startCrop(Uri.fromFile(file))
				}
			}
		}
	}
	private val cameraPermission = activity.registerForActivityResult(
		RequestPermission(),
	) { granted ->
		when {
			step != Step.PERMISSION -> fail(R.string.attachment_photo_state_lost)
			granted -> openCamera()
			else -> fail(R.string.attachment_camera_permission_denied)
		}
	}
	private val gallery = activity.registerForActivityResult(
		GetContent(),
	) { uri ->
		when {
			step != Step.GALLERY -> fail(R.string.attachment_photo_state_lost)
			// GetContent delivers null when the user backs out.
			uri == null -> fail(R.string.attachment_selection_cancelled)
			else -> startCrop(uri)
		}
	}
	private val crop = activity.registerForActivityResult(StartActivityForResult()) { result ->
		val data = result.data
		when {
			step != Step.CROP -> fail(R.string.attachment_photo_state_lost)
			result.resultCode == Activity.RESULT_CANCELED ->
				fail(R.string.attachment_crop_cancelled)
			result.resultCode != Activity.RESULT_OK -> {
				// For a result that is neither OK nor cancelled, the crop library's error extra
				// supplies the message, with a generic string when that extra is absent.
				val message = (data?.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?)
					?.localizedMessage
					?: activity.getString(R.string.attachment_unknown_error)
				fail(activity.getString(R.string.attachment_crop_failed, message))
			}
			else -> {
				val file = croppedFile
				val outputUri = data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
				// The output counts only if the returned Uri is the file created for this crop and
				// that file has a readable size.
				if (
					file == null ||
					outputUri != Uri.fromFile(file) ||
					AttachmentFileSize.readSizeBytes(file) == null
				) {
					fail(R.string.attachment_crop_file_invalid)
				} else if (originalSizeBytes <= 0L) {
					fail(R.string.attachment_original_size_unavailable)
				} else {
					// A bounds-only decode reads just the header into outWidth and outHeight
					// without allocating pixels. A non-image or corrupt file leaves them at zero
					// or below.
					val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
					try {
						BitmapFactory.decodeFile(file.path, bounds)
					} catch (_: Exception) {
						// 解码失败由下面的 width/height 判断统一处理。
					}
					if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
						fail(R.string.attachment_crop_decode_failed)
					} else {
						// The capture is deleted and its URI grant revoked now. The cropped file
						// stays with the caller until finish.
						removeCameraFile()
						step = Step.UPLOAD
						onSelected(file, originalSizeBytes)
					}
				}
			}
		}
	}

	fun showChooser() {
		// Only one flow runs at a time, so any step other than IDLE, including UPLOAD, is refused.
		if (step != Step.IDLE) {
			onMessage(activity.getString(R.string.attachment_photo_busy))
			return
		}
		val dialog = SelectorDialog.getInstance(activity)
		dialog.setOnSelectedListener { _, position ->
			dialog.dismiss()
			// Position 0 opens the camera and 1 the gallery. Any other position does nothing.
			when (position) {
				POSITION_CAMERA -> requestCamera()
				POSITION_GALLERY -> {
					step = Step.GALLERY
					try {
						gallery.launch("image/*")
					} catch (_: Exception) {
						fail(R.string.attachment_gallery_start_failed)
					}
				}
			}
		}
		dialog.show()
	}

	private fun requestCamera() {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
			android.content.pm.PackageManager.PERMISSION_GRANTED
		) {
			openCamera()
		} else {
			step = Step.PERMISSION
			try {
				cameraPermission.launch(Manifest.permission.CAMERA)
			} catch (_: Exception) {
				fail(R.string.attachment_camera_permission_denied)
			}
		}
	}

	private fun openCamera() {
		val file = try {
			AttachmentPhotoFiles.create(activity.cacheDir)
		} catch (_: Exception) {
			fail(R.string.attachment_camera_file_create_failed)
			return
		}
		// The file and step are stored before launching, so the callback, or restoreState after
		// recreation, can find the output file.
		cameraFile = file
		step = Step.CAMERA
		try {
			// The authority is the package name plus .fileProvider. If it does not match a
			// declared provider, getUriForFile throws and the flow ends with the start-failed
			// message.
			val uri = FileProvider.getUriForFile(
				activity,
				"${activity.packageName}.fileProvider",
				file,
			)
			camera.launch(uri)
		} catch (_: Exception) {
			fail(R.string.attachment_camera_start_failed)
		}
	}

	private fun removeCameraFile() {
		// Revokes the URI grant given to the camera app and deletes the capture. Both are
		// best-effort, and the field is cleared regardless.
		cameraFile?.also { file ->
			runCatching {
				val uri = FileProvider.getUriForFile(
					activity,
					"${activity.packageName}.fileProvider",
					file,
				)
				activity.revokeUriPermission(
					uri,
					Intent.FLAG_GRANT_READ_URI_PERMISSION or
						Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
				)
			}
			runCatching { file.delete() }
		}
		cameraFile = null
	}

	private fun startCrop(source: Uri) {
		// 读不到原始图片字节数时按 0 处理并拒绝。
		originalSizeBytes = SourceImageSize.readBytes(activity.contentResolver, source) ?: 0L
		if (originalSizeBytes <= 0L) {
			fail(R.string.attachment_original_size_unavailable)
			return
		}
		val file = try {
			AttachmentPhotoFiles.create(activity.cacheDir)
		} catch (_: Exception) {
			fail(R.string.attachment_crop_file_create_failed)
			return
		}
		// A separate new file receives the crop output, so the source is never overwritten while
		// it is being read.
		croppedFile = file
		step = Step.CROP
		try {
			// Raw bundle keys are merged into UCrop.Options: JPEG output at quality 100,
			// free-style cropping, hidden bottom controls.
			val options = Bundle().apply {
				putInt(
					"com.yalantis.ucrop.ToolbarColor",
					ContextCompat.getColor(activity, R.color.colorPrimary),
				)
				putInt(
					"com.yalantis.ucrop.StatusBarColor",
					ContextCompat.getColor(activity, R.color.colorPrimaryDark),
				)
				putBoolean("com.yalantis.ucrop.HideBottomControls", true)
				putString(
					"com.yalantis.ucrop.CompressionFormatName",
					Bitmap.CompressFormat.JPEG.name,
				)
				putInt("com.yalantis.ucrop.CompressionQuality", 100)
				putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)
			}
			val intent = UCrop.of(source, Uri.fromFile(file))
				.withMaxResultSize(1080, 1920)
				.withOptions(UCrop.Options().apply { optionBundle.putAll(options) })
				.getIntent(activity)
			crop.launch(intent)
		} catch (_: Exception) {
			fail(R.string.attachment_crop_start_failed)
		}
	}

	fun onHostReady() {
		// 宿主就绪时仍处于 UPLOAD 状态，视为上传被中断。
		if (step == Step.UPLOAD) {
			fail(R.string.attachment_upload_interrupted)
		}
	}

	/**
	 * Only file names are saved. restoreState resolves them through AttachmentPhotoFiles.restore,
	 * which drops any name outside the cache folder.
	 */
	fun saveState(): Bundle = Bundle().apply {
		putString("step", step.name)
		putString("camera", cameraFile?.name)
		putString("crop", croppedFile?.name)
		putLong("originalSize", originalSizeBytes)
	}

	fun restoreState(state: Bundle?) {
		state ?: return
		// A missing or unknown step name falls back to IDLE.
		step = runCatching { Step.valueOf(state.getString("step").orEmpty()) }
			.getOrDefault(Step.IDLE)
		cameraFile = AttachmentPhotoFiles.restore(activity.cacheDir, state.getString("camera"))
		croppedFile = AttachmentPhotoFiles.restore(activity.cacheDir, state.getString("crop"))
		originalSizeBytes = state.getLong("originalSize")
	}

	/**
	 * Clears both temp files and resets all state to IDLE. fail runs this before reporting, and it
	 * is public so the caller can leave the UPLOAD step.
	 */
	fun finish() {
		removeCameraFile()
		croppedFile?.also { runCatching { it.delete() } }
		croppedFile = null
		originalSizeBytes = 0L
		step = Step.IDLE
	}

	private fun fail(@StringRes messageRes: Int) = fail(activity.getString(messageRes))

	/**
	 * finish runs before onMessage, so the state is already IDLE if the message handler opens a
	 * new chooser.
	 */
	private fun fail(message: String) {
		finish()
		onMessage(message)
	}

	enum class Step {
		IDLE,
		PERMISSION,
		CAMERA,
		GALLERY,
		CROP,
		UPLOAD,
	}

	companion object {
		private const val POSITION_CAMERA = 0
		private const val POSITION_GALLERY = 1
	}
}
