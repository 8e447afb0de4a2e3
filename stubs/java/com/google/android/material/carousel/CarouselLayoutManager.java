package com.google.android.material.carousel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for Material's CarouselLayoutManager (Material 1.9 and later; the build links Material
// 1.4, whose resources aapt 1 can read): a RecyclerView layout manager.
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Without an onLayoutChildren override no items are laid out, unlike Material's carousel.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
