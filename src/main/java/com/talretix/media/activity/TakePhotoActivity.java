/*
 * Bottom sheet that produces one picture file. On the camera path it asks for CAMERA if needed,
 * then hands the camera a FileProvider URI to write into. On the gallery path it opens a picker
 * and copies the chosen content into that same file. onActivityResult checks the file, packs its
 * paths into the result and closes with the slide-down animation, which close also uses for cancel
 * and Back. Every outcome writes to the file named by the caller's "img_name" extra.
 */
package com.talretix.media.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.talretix.media.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 描述：拍照或从相册选择图片
 * Started for a result with extra "img_name". The picture, from the camera or the gallery, is
 * saved under that name in the app's files dir and returned as extras "imageUri" (a file:// URI
 * string) and "image_path". Cancel returns no data.
 */
public class TakePhotoActivity extends Activity implements View.OnClickListener {

    /**
     * The three request codes are distinct, so onActivityResult and onRequestPermissionsResult can
     * tell the camera, the gallery and the permission answer apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        findViewById(R.id.btn_take_photo_camera).setOnClickListener(this);
        findViewById(R.id.btn_take_photo_album).setOnClickListener(this);
        findViewById(R.id.btn_take_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo_camera:
                // The manifest asks for CAMERA, so the camera app may only be used once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA_PERMISSION);
                }
                break;
            case R.id.btn_take_photo_album:
                pickPhoto();
                break;
            case R.id.btn_take_photo_cancel:
                close();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty grantResults when the request is interrupted, leaves the sheet
        // open with no message, and the camera button can be pressed again.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    /**
     * The file the picture is saved to.
     */
    private File getImageFile() {
        // Each call builds the same path, so the camera's output URI and the later check in
        // onActivityResult point at one file.
        return new File(getFilesDir(), getIntent().getStringExtra("img_name"));
    }

    private void takePhoto() {
        // The authority is the package name plus ".fileprovider", and the grant flags let the
        // camera app write through this content URI into the private files dir.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", getImageFile());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.view_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    private void pickPhoto() {
        // ACTION_PICK on the media store is tried first. If no app handles it, ACTION_GET_CONTENT
        // asks for any openable image, and if neither works a toast shows and the sheet stays
        // open.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(content, REQUEST_ALBUM);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(this, R.string.view_take_photo_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A cancelled camera or gallery leaves this sheet open, so the user can choose again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        File file = getImageFile();
        if (requestCode == REQUEST_ALBUM) {
            // The gallery hands back a content URI in data, which is copied over the target file.
            // A missing URI or a failed copy shows a toast and keeps the sheet open.
            if (data == null || data.getData() == null || !copy(data.getData(), file)) {
                Toast.makeText(this, R.string.view_take_photo_failed, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera may return no data when EXTRA_OUTPUT is set, so success is judged by the
            // file itself: missing or zero bytes counts as failed.
            if (!file.exists() || file.length() == 0) {
                Toast.makeText(this, R.string.view_take_photo_failed, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // Results for any other request code are ignored.
            return;
        }
        Intent result = new Intent();
        result.putExtra("imageUri", Uri.fromFile(file).toString());
        result.putExtra("image_path", file.getAbsolutePath());
        setResult(RESULT_OK, result);
        close();
    }

    /**
     * Copies the picked picture into file; false when it cannot be read or written.
     */
    private boolean copy(Uri uri, File file) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // A null stream counts as failure before the target file is opened, so the existing
            // file is left untouched.
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(file);
            // Copies in chunks of up to 8192 bytes until read returns -1; a 20000-byte image takes
            // at least three reads, for example 8192, 8192 and 3616.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed here on every return path, including the early false and the
            // IOException case.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void close() {
        finish();
        // Called right after finish so the sheet leaves with the bottom_in/bottom_out slide
        // instead of the default transition.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back key event closes with the animation; key repeats and other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
