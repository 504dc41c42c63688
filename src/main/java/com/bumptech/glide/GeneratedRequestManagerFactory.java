/*
 * Builds each RequestManager as a GlideRequests over the Glide instance, lifecycle, tree node and
 * context that Glide passes in. Requests started through it therefore follow that lifecycle.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import at.lanrotix.app.ui.GlideRequests;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Generated code, do not modify
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treenode, @NonNull Context context) {
        return new GlideRequests(glide, lifecycle, treenode, context);
    }
}
