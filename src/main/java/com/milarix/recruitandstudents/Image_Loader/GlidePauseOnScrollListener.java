/*
 * Pauses and resumes Glide requests for the GalleryFinal activity while its list scrolls; the two
 * flags, passed to the superclass, choose whether scrolling or flinging triggers the pause.
 */
package com.milarix.recruitandstudents.Image_Loader;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * GalleryFinal 列表滑动时暂停/恢复 Glide 加载。
 */
public class GlidePauseOnScrollListener extends PauseOnScrollListener {

    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        Glide.with(getActivity()).resumeRequests();
    }

    @Override
    public void pause() {
        Glide.with(getActivity()).pauseRequests();
    }
}
