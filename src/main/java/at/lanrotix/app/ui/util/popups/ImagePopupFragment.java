package at.lanrotix.app.ui.util.popups;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.GlideApp;
import at.lanrotix.app.util.DataUriUtil;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * Shows one image full screen in a zoomable view; a tap closes it. The image is set before show()
 * through one of the setters: a data URI, a URL loaded with Glide, or an SVG.
 */
@FragmentWithArgs
public class ImagePopupFragment extends DialogFragment {

    private static final Logger logger = LoggerFactory.getLogger(ImagePopupFragment.class);

    @BindView(R.id.fragment_image_popup_content)
    SubsamplingScaleImageView imageView;

    private Unbinder unbinder;

    private String imageUri;
    private String imageUrl;
    private SVG imageSVG;

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public SVG getImageSVG() {
        return imageSVG;
    }

    public void setImageSVG(SVG imageSVG) {
        this.imageSVG = imageSVG;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resized once the dialog is shown, so the zoomable view gets the whole screen.
        Dialog dialog = requireDialog();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The feature must be requested before the dialog's content is set after this returns.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_popup_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showImage();

        imageView.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The first source set wins, in this order: data URI, URL, SVG. Without any the popup closes at
     * once.
     */
    private void showImage() {
        if (imageUri != null) {
            Bitmap bitmap = DataUriUtil.bitmapFromDataUri(imageUri);
            if (bitmap != null) {
                setImage(bitmap);
            } else {
                logger.error("Image data URI could not be decoded");
            }
        } else if (imageUrl != null) {
            GlideApp.with(requireContext())
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The load may finish after the popup was closed.
                            if (imageView != null) {
                                setImage(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // nothing to release: the view keeps its own copy of the tiles
                        }
                    });
        } else if (imageSVG != null) {
            setImageFromSVG(imageSVG);
        } else {
            logger.error("Image was null");
            dismiss();
        }
    }

    private void setImage(Bitmap image) {
        // Transparent areas would show the transparent window behind them, so the image is drawn
        // over white.
        if (image.hasAlpha()) {
            Bitmap white = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            white.eraseColor(Color.WHITE);
            new Canvas(white).drawBitmap(image, 0f, 0f, null);
            image = white;
        }
        imageView.setImage(ImageSource.bitmap(image));
    }

    private void setImageFromSVG(SVG svg) {
        svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.LETTERBOX);

        // Rendered at the size of the rendered picture, which renderToPicture also gives an SVG that
        // declares no document size; the view scales it for display.
        Picture picture = svg.renderToPicture();
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        new Canvas(bitmap).drawPicture(picture);

        imageView.setImage(ImageSource.bitmap(bitmap));
    }
}
