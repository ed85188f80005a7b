/*
 * Shows a two-column photo album grid for an id passed in the fragment arguments, with the first
 * cell acting as an "add photo" entry. initViews builds the adapter over this_pic and calls
 * getList, which fills the list with a blank placeholder followed by the server's photo urls.
 * Tapping the placeholder opens an action sheet that launches the GalleryFinal gallery or camera.
 * Picked images are saved to files, sendImage uploads them, and on result "2" sendAlbum registers
 * the returned image id, after which the picked photos are appended to the grid. Tapping any other
 * cell opens My_previewActivity over the real photos.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.milarix.recruitandstudents.Bean.CompanyHomeAlbumResponse;
import com.milarix.recruitandstudents.Bean.UpImagesResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.activity.My_previewActivity;
import com.milarix.recruitandstudents.ui.adapter.HomePageAlbumAdapter02;
import com.milarix.recruitandstudents.utils.DateUtil;
import com.milarix.recruitandstudents.utils.FileUtil;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的主页相册
 */

public class MyHpAlbumFragment extends BaseFragment {
    @BindView(R.id.rv_my_album)
    RecyclerView rv_my_album;
    /**
     * Built in initViews over this_pic, so changing that list and calling notifyDataSetChanged is
     * how the grid refreshes.
     */
    private HomePageAlbumAdapter02 homePageAlbumAdapter;
    private List<CompanyHomeAlbumResponse.DataBean.ListBean> itemList = new ArrayList<>();
    /**
     * Rebuilt on every placeholder tap and read when the action sheet launches the picker.
     */
    private FunctionConfig functionConfig;
    /**
     * The two request codes tell the shared result callback whether a result came from the camera
     * or the gallery.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Backing list of the grid; index 0 is always the empty-path placeholder added by getList, and
     * real photos follow it.
     */
    private List<PhotoInfo> this_pic = new ArrayList<>();
    /**
     * Files for the current upload only; cleared before each pick result is processed and read by
     * sendImage.
     */
    private List<File> fileList = new ArrayList<>();
    private PhotoInfo photoInfo;
    /**
     * Paths handed to the preview screen, excluding the placeholder; rebuilt on each tap.
     */
    private List<String> nextlist = new ArrayList<>();
    private String id = "";

    /**
     * Stores the id in the arguments so initViews can read it back after the fragment is created.
     */
    public static final MyHpAlbumFragment newInstance(String id) {
        MyHpAlbumFragment fragment = new MyHpAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        rv_my_album.setHasFixedSize(true);
        // Two photos per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_my_album.setLayoutManager(manager);
        homePageAlbumAdapter = new HomePageAlbumAdapter02(mContext, R.layout.item_hp_album, this_pic);
        homePageAlbumAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        rv_my_album.setAdapter(homePageAlbumAdapter);
        // Taps arrive through child-click events, and the position indexes this_pic directly,
        // placeholder included.
        homePageAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The first cell is the "add photo" placeholder
                if (position == 0) {
                    // Allows up to 5 images, camera and rotation, square crop and preview, but no
                    // editing.
                    functionConfig = new FunctionConfig.Builder()
                            .setMutiSelectMaxSize(5)
                            .setEnableCamera(true)
                            .setEnableEdit(false)
                            .setEnableRotate(true)
                            .setCropSquare(true)
                            .setEnablePreview(true)
                            .build();
                    ActionSheet.createBuilder(mContext, getActivity().getSupportFragmentManager())
                            .setCancelButtonTitle("\u53d6\u6d88")
                            .setOtherButtonTitles("\u6253\u5f00\u76f8\u518c", "\u62cd\u7167")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // Index 0 opens the multi-select gallery and index 1 the
                                    // camera; both report to the same callback, told apart by
                                    // request code.
                                    switch (index) {
                                        case 0:
                                            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                                            break;
                                        case 1:
                                            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                            break;
                                    }
                                }
                            }).show();
                } else {
                    // Starts from i = 1 to skip the placeholder, so grid position p maps to
                    // preview index p - 1; e.g. tapping position 3 shows this_pic[3], which sits
                    // at nextlist index 2.
                    nextlist.clear();
                    if (this_pic.size() > 0) {
                        for (int i = 1; i < this_pic.size(); i++) {
                            nextlist.add(this_pic.get(i).getPhotoPath());
                        }
                        Intent intent = new Intent(mContext, My_previewActivity.class);
                        intent.putExtra("position", position - 1);
                        intent.putStringArrayListExtra("nextlist", (ArrayList<String>) nextlist);
                        mContext.startActivity(intent);
                    }

                }
            }
        });
        // Loads the album once views are set up; getList appends to this_pic without clearing it.
        getList();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my_album;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "3");
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/zy_index", this, map, new JsonCallback<CompanyHomeAlbumResponse>() {
            @Override
            public void onSuccess(Response<CompanyHomeAlbumResponse> response) {
                // On success the placeholder goes in first so it stays at index 0, then one
                // PhotoInfo per returned url in server order; on failure the server message is
                // toasted and the list is left untouched.
                if (response.body().isSucc()) {
                    photoInfo = new PhotoInfo();
                    photoInfo.setPhotoPath("");
                    this_pic.add(photoInfo);
                    if (response.body().getData().getList().size() > 0) {
                        for (int i = 0; i < response.body().getData().getList().size(); i++) {
                            photoInfo = new PhotoInfo();
                            photoInfo.setPhotoPath(response.body().getData().getList().get(i).getUrl());
                            this_pic.add(photoInfo);
                        }
                    }
                    homePageAlbumAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<CompanyHomeAlbumResponse> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Shared by gallery and camera launches; both branches save the picked images and upload them
     * the same way.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (reqeustCode == REQUEST_CODE_GALLERY) {
                if (resultList.size() > 0) {

                    // The loading hub opened here is closed by sendImage's onError or onFinish, or
                    // by sendAlbum on success.
                    showLodingHub("\u6b63\u5728\u63d0\u4ea4");
                    // Cleared so an earlier pick's files are not uploaded again.
                    fileList.clear();
                    for (int i = 0; i < resultList.size(); i++) {
                        // Each image goes through FileUtil.getimage and is saved with the loop
                        // index prepended to a time-based name, e.g. "0…" and "1…" for a two-image
                        // pick, so files from one pick get distinct names.
                        fileList.add(FileUtil.saveBitMapToFile(mContext, i + DateUtil.getCurrentTimeForFileName(), FileUtil.getimage(resultList.get(i).getPhotoPath()), true));
                    }
                    sendImage(resultList);
                }
            } else if (reqeustCode == REQUEST_CODE_CAMERA) {
                if (resultList.size() > 0) {
                    showLodingHub("\u6b63\u5728\u63d0\u4ea4");
                    fileList.clear();
                    for (int i = 0; i < resultList.size(); i++) {
                        fileList.add(FileUtil.saveBitMapToFile(mContext, i + DateUtil.getCurrentTimeForFileName(), FileUtil.getimage(resultList.get(i).getPhotoPath()), true));
                    }
                    sendImage(resultList);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's own error text.
            Toast.makeText(UIUtils.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Sends the uid and every file in fileList under the single key "file[]" as one multipart
     * post, tagged with this fragment.
     */
    private void sendImage(final List<PhotoInfo> resultList) {
        OkGo.<UpImagesResponse>post("https://www.app-server.example/index.php?s=/Home/App/up").tag(this)
                .params("uid", PreferenceHelper.getString("uid", ""))
                .addFileParams("file[]", fileList) // 这里支持一个key传多个文件
                .execute(new com.lzy.okgo.callback.Callback<UpImagesResponse>() {
                    @Override
                    public void onStart(Request<UpImagesResponse, ? extends Request> request) {
                    }

                    @Override
                    public UpImagesResponse convertResponse(okhttp3.Response response) throws Throwable {
                        // A raw OkGo Callback does no parsing, so the body string is turned into
                        // UpImagesResponse here with Gson.
                        return new Gson().fromJson(response.body().string(), UpImagesResponse.class);
                    }

                    @Override
                    public void onSuccess(Response<UpImagesResponse> response) {
                        // Only result "2" continues; its data is passed on as the image id to add,
                        // and any other result simply ends at onFinish.
                        if (response.body().getResult().equals("2")) {
                            sendAlbum(response.body().getData(), resultList);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<UpImagesResponse> response) {
                    }

                    @Override
                    public void onError(Response<UpImagesResponse> response) {
                        cancelHub();
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after onSuccess, so the hub closes once the upload
                        // ends, while sendAlbum's request may still be running.
                        cancelHub();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }
                });
    }

    /*添加到相册*/
    private void sendAlbum(String img_id, final List<PhotoInfo> resultList) {
        // Links the uploaded image id to the current user's album.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("img_id", img_id);
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/add_photo", MyHpAlbumFragment.this, map, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // On success the picked PhotoInfo objects, not the uploaded files, are appended
                // after the existing photos so the grid shows them at once; on failure only the
                // server message is toasted.
                if (response.body().isSucc()) {
                    this_pic.addAll(resultList);
                    homePageAlbumAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(UIUtils.getContext(), "\u6dfb\u52a0\u6210\u529f");
                    cancelHub();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }

        });
    }
}
