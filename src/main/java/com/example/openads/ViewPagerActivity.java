/*
 * Shows the images of one asset folder one at a time in a pager and lets the user share the
 * current one, save it, or set it as wallpaper. onCreate reads the starting position and the
 * folder name from the launching intent, lists the folder with listAssetFiles, and hands the names
 * to PagerAdapters. The button handlers share the fields foldername and arrImagesStrings and the
 * pager's current item, so each action works on the page on screen at the moment of the tap. The
 * title label and the visibility of the prev and next arrows are set once in onCreate and again on
 * each page change.
 */
package com.example.openads;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.openads.adapter.PagerAdapters;
import com.example.openads.util.CustomViewPager;
import com.example.openads.util.Methods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ViewPagerActivity extends AppCompatActivity {

    private CustomViewPager mViewPager;
    private String[] arrImagesStrings;
    private String foldername;
    private int lastIndex;
    private ImageView imgNext, imgPrev;
    private Methods methods;
    /**
     * Shows a short toast for a string resource, centred on screen rather than at the default
     * bottom position; it is static so any Context can use it.
     */
    public static void showToastCenter(final Context context, int resId) {
        Toast toast = Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Streams in to out through a 1024-byte buffer until read returns -1, writing only the bytes
     * each read filled; for example, a 2500-byte asset goes out as 1024, 1024 and 452 bytes.
     * Neither stream is closed here, because the caller owns both.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        methods = new Methods(this);

        RelativeLayout ll_adView = findViewById(R.id.adView);
        methods.showBannerAd(ll_adView);

        AppCompatImageView imgBack = findViewById(R.id.back_button);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methods.animateHeartButton(v);
                onBackPressed();
            }
        });
        mViewPager = findViewById(R.id.view_pager);
        imgPrev = findViewById(R.id.prev_image);
        ImageView imgShare = findViewById(R.id.share_image);
        imgNext = findViewById(R.id.next_image);
        ImageView imgDownload = findViewById(R.id.download_image);
        Button imgSetwallpaper = findViewById(R.id.setas_image);
        // Position defaults to 0 when the launching intent has no such extra.
        int pos = getIntent().getIntExtra("position", 0);

        foldername = getIntent().getStringExtra("Folder");

        // The pager, the label and every button handler index into this same array, so page i is
        // always arrImagesStrings[i] in the order AssetManager.list returned.
        arrImagesStrings = listAssetFiles(foldername);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setPagingEnabled(false) is called on the custom pager; the prev and next handlers below
        // change pages with setCurrentItem.
        mViewPager.setPagingEnabled(false);

        mViewPager.setAdapter(new PagerAdapters(this, arrImagesStrings, foldername));
        // Called after setAdapter, so the index refers to the adapter's pages.
        mViewPager.setCurrentItem(pos);
        // lastIndex is one less than the count. For example, 12 files give 11, so labels
        // add 1 back ("of 12") and position == lastIndex marks the last page.
        lastIndex = arrImagesStrings.length - 1;

        final AppCompatTextView txtAppName = findViewById(R.id.txtAppName);
        // The label is one-based: position 0 in a 12-file folder reads "Image 1 of 12".
        txtAppName.setText("Image " + (pos + 1) + " of " + (lastIndex + 1));

        // The listener is added after setCurrentItem(pos), so it does not fire for the starting
        // page; that is why the same arrow checks are repeated below for pos.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                int position = mViewPager.getCurrentItem();
                txtAppName.setText("Image " + (position + 1) + " of " + (lastIndex + 1));
                // With 12 files, position 0 hides Prev here, and position 11 equals lastIndex and
                // hides Next below.
                if (position < 1) { //first image
                    imgPrev.setVisibility(View.INVISIBLE);
                } else {
                    imgPrev.setVisibility(View.VISIBLE);
                }
                if (position == lastIndex) {
                    imgNext.setVisibility(View.INVISIBLE);
                } else {
                    imgNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // if position = 0 then hide Prev button.
        if (pos < 1) { //first image
            imgPrev.setVisibility(View.INVISIBLE);
        } else {
            imgPrev.setVisibility(View.VISIBLE);
        }
        // if reached last position then hide next button.
        if (pos == lastIndex) {
            imgNext.setVisibility(View.INVISIBLE);
        } else {
            imgNext.setVisibility(View.VISIBLE);
        }

        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methods.animateHeartButton(v);
                // Moves one page back; the arrow is invisible on the first page, so a visible Prev
                // always has a page before it.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methods.animateHeartButton(view);
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methods.animateHeartButton(v);
                // Builds the asset path as folder/name for the current page, the same form the
                // wallpaper and download handlers open.
                shareImage(foldername + "/" + arrImagesStrings[mViewPager.getCurrentItem()]);
            }
        });
        imgSetwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methods.animateHeartButton(view);
                // try-with-resources closes the asset stream whether or not setStream succeeds,
                // and any IOException from opening or setting shows the failure toast instead.
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(ViewPagerActivity.this);
                try (InputStream ims = getAssets().open(foldername + "/" + arrImagesStrings[mViewPager.getCurrentItem()])) {
                    wallpaperManager.setStream(ims);
                    showToastCenter(ViewPagerActivity.this, R.string.set_success);
                } catch (IOException e) {
                    e.printStackTrace();
                    showToastCenter(ViewPagerActivity.this, R.string.set_failed);
                }
            }
        });
        imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                methods.animateHeartButton(view);
                // Runtime permission checks exist only from API 23 (M); below that the
                // install-time grant applies and the file is saved directly. Without the grant,
                // this tap only shows showPerm's dialog and saves nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ViewPagerActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        saveFile(arrImagesStrings[mViewPager.getCurrentItem()]);
                    else
                        showPerm();
                } else {
                    saveFile(arrImagesStrings[mViewPager.getCurrentItem()]);
                }
            }
        });
    }
    /**
     * Explains the need for storage access before asking for it; setCancelable(false) stops back
     * presses and outside taps from dismissing the dialog. Ok requests both write and read storage
     * with request code 1, and No only closes the dialog.
     */
    private void showPerm() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ViewPagerActivity.this);
        final AlertDialog alert;
        builder.setMessage("This app needs your storage permission to save your selected files.")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        ActivityCompat.requestPermissions(ViewPagerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // cancel dialog
                        dialog.cancel();
                    }
                });
        alert = builder.create();
        alert.setTitle("Permission Storage");
        alert.show();

    }

    /**
     * Copies the chosen asset from this activity's folder into the public Pictures directory under
     * the same file name; FileOutputStream truncates, so an earlier file with that name is
     * overwritten. An IOException from opening, creating or copying shows the failure toast, and
     * the success toast only shows after both streams close.
     */
    private void saveFile(String fileName) {
        AssetManager assetManager = getAssets();

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = assetManager.open(foldername + "/" + fileName);
            String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(); //External directory path to save file
            File file = new File(outputDir, fileName);

            outputStream = new FileOutputStream(file);
            ViewPagerActivity.copyFile(inputStream, outputStream);
            inputStream.close();
            // Flushing before close pushes out any buffered bytes, so the success toast follows a
            // completed write.
            outputStream.flush();
            outputStream.close();
            showToastCenter(ViewPagerActivity.this, R.string.save_success);
        } catch (IOException e) {
            e.printStackTrace();
            showToastCenter(ViewPagerActivity.this, R.string.save_failed);
        } finally {
            // Closes what the failure path left open; closing twice does nothing.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void shareImage(String url) {
        String shareBody = "Download here: \n\n https://play.google.com/store/apps/details?id=" + getPackageName();
        Uri imageUri = Uri.parse("content://" + getPackageName())
                .buildUpon()
                .appendPath(url)
                .build();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Lets the app that receives the intent read the URI without holding its own permission
        // for it.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Asset"));
    }

    /**
     * Returns the entry names under path in the assets. An empty folder and an IOException both
     * give null, not an empty array.
     */
    private String[] listAssetFiles(String path) {

        String[] list;
        try {
            list = getAssets().list(path);
            if (list.length > 0) {
                // This is a folder
                System.out.println(list.length);
                return list;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;

    }
}
