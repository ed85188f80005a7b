// Stand-in for GalleryFinal (not served here): the device's gallery and camera are the image files
// (jpg/jpeg/png, by name) of the folder named by the system property "galleryfinal.dir".
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        FunctionConfig c = config != null ? config : coreConfig != null ? coreConfig.getFunctionConfig() : null;
        pick(requestCode, c != null ? c.getMaxSize() : 1, "相册里没有图片", callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        // The function config is ignored here: where the library opens the device camera, this
        // stub hands back the first image file of the folder, or fails with a fixed message when
        // there is none.
        pick(requestCode, 1, "拍照失败", callback);
    }

    private static void pick(final int requestCode, int max, final String errorMsg, final OnHanlderResultCallback callback) {
        final List<PhotoInfo> photos = new ArrayList<>();
        String dir = System.getProperty("galleryfinal.dir");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (photos.size() < max && file.isFile()
                        && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    PhotoInfo photo = new PhotoInfo();
                    photo.setPhotoPath(file.getAbsolutePath());
                    photos.add(photo);
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (photos.isEmpty()) {
                    callback.onHanlderFailure(requestCode, errorMsg);
                } else {
                    callback.onHanlderSuccess(requestCode, photos);
                }
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
