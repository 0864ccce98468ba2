/*
 * Wraps Glide behind one lazily made shared instance and many alias methods, which all end in
 * three paths. request builds a Glide request from the view's context, with an optional
 * placeholder also used as the error image. circle adds a CircleTransformation to that request,
 * and rounded adds a RoundedCornersTransformation, with a CenterCrop before it when asked. Radii
 * and the border width go from dp to pixels through dp before they reach a transformation. Every
 * view load starts from imageView.getContext(), so the view must not be null.
 */
package com.sylarix.androidframe.Component.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.sylarix.androidframe.Component.imageLoader.gilde.CircleTransformation;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadingListener;

/**
 * The app's one image loader, over Glide. A placeholder of -1 (or 0) means none: the view keeps
 * nothing while loading and shows nothing on failure. Radii are in dp.
 */
public class ImageLoader {
    /**
     * request treats both -1 and 0 as no placeholder; 0 is never a valid resource id.
     */
    private static final int NO_PLACEHOLDER = -1;
    /**
     * volatile, so a thread that sees the non-null reference in getInstance also sees a fully
     * built object.
     */
    private static volatile ImageLoader instance;

    /**
     * Protected so ImageLoaderManager can extend it; objects made that way are separate from this
     * shared instance.
     */
    protected ImageLoader() {
    }

    public static ImageLoader getInstance() {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the locked check stops two threads that both passed the first from making two.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    // ---- plain loads ----

    public void displayImage(String url, ImageView imageView) {
        displayImage(url, NO_PLACEHOLDER, imageView);
    }

    public void displayImage(String url, int placeholder, ImageView imageView) {
        // into starts the load and ties it to the view, so a later load into the same view
        // replaces this one.
        request(url, placeholder, imageView).into(imageView);
    }

    /**
     * This method and the overloads down to loadImageWithPlaceholder only forward to displayImage,
     * so a change there reaches all of them.
     */
    public void display(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void display(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    public void load(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void load(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void loadImage(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    public void displayImageWithDefault(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    public void displayImageWithPlaceholder(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    public void displayWithDefault(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    public void displayWithPlaceholder(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    public void loadWithDefault(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    public void loadImageWithPlaceholder(String url, int placeholder, ImageView imageView) {
        displayImage(url, placeholder, imageView);
    }

    // ---- with listeners ----

    public void displayImage(final String url, final ImageView imageView, final ImageLoadingListener listener) {
        // No placeholder is set here; the listener gets the view and the url passed in, not
        // Glide's own arguments.
        request(url, NO_PLACEHOLDER, imageView).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                listener.onError(imageView, url);
                // Returning false lets Glide go on with its usual handling of the target;
                // returning true would leave the view untouched.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                listener.onSuccess(imageView, url);
                return false;
            }
        }).into(imageView);
    }

    public void display(String url, ImageView imageView, ImageLoadingListener listener) {
        displayImage(url, imageView, listener);
    }

    @SuppressWarnings("unchecked")
    public void loadImage(String url, int placeholder, ImageView imageView, RequestListener listener) {
        // The listener is a raw RequestListener, so its types are not checked against the request;
        // the unchecked warning is silenced for that.
        request(url, placeholder, imageView).listener(listener).into(imageView);
    }

    public void loadBitmap(Context context, final String url, final ImageBitmapListener listener) {
        // A SimpleTarget has no view, so the bitmap goes only to the callback and no ImageView
        // changes.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                listener.getBitmapSuccess(url, resource);
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                listener.getBitmapError(url);
            }
        });
    }

    public void loadImage(Context context, String url, ImageBitmapListener listener) {
        loadBitmap(context, url, listener);
    }

    // ---- circles ----

    public void displayAvatar(String url, int placeholder, ImageView imageView) {
        // A border colour and width of 0 draw the circle with no ring. The circle methods down to
        // displayLogo differ only in name and in whether they pass a placeholder.
        circle(url, placeholder, 0, 0, imageView);
    }

    public void loadAvatar(String url, ImageView imageView) {
        circle(url, NO_PLACEHOLDER, 0, 0, imageView);
    }

    public void loadAvatar(String url, int placeholder, ImageView imageView) {
        circle(url, placeholder, 0, 0, imageView);
    }

    public void loadAvatarImage(String url, int placeholder, ImageView imageView) {
        circle(url, placeholder, 0, 0, imageView);
    }

    public void displayCircle(String url, int placeholder, ImageView imageView) {
        circle(url, placeholder, 0, 0, imageView);
    }

    public void displayCircleImage(String url, ImageView imageView) {
        circle(url, NO_PLACEHOLDER, 0, 0, imageView);
    }

    public void loadCircleImage(String url, int placeholder, ImageView imageView) {
        circle(url, placeholder, 0, 0, imageView);
    }

    public void loadRoundImage(String url, int placeholder, ImageView imageView) {
        circle(url, placeholder, 0, 0, imageView);
    }

    public void displayLogo(String url, int placeholder, ImageView imageView) {
        circle(url, placeholder, 0, 0, imageView);
    }

    /** A circle with a 1dp ring in the colour resource {@code borderColorRes}. */
    public void loadImageWithBorder(String url, int placeholder, int borderColorRes, ImageView imageView) {
        Context context = imageView.getContext();
        // Resolves the colour resource to an ARGB int and 1dp to pixels here, because
        // CircleTransformation takes raw values; at density 3 the ring is 3px wide.
        circle(url, placeholder, ContextCompat.getColor(context, borderColorRes), dp(context, 1), imageView);
    }

    public void display(String url, int placeholder, int borderColorRes, ImageView imageView) {
        loadImageWithBorder(url, placeholder, borderColorRes, imageView);
    }

    public void displayImage(String url, int placeholder, int borderColorRes, ImageView imageView) {
        loadImageWithBorder(url, placeholder, borderColorRes, imageView);
    }

    // ---- rounded corners ----

    /** Rounded corners of {@code radius} dp; the picture is centre-cropped first when {@code centerCrop}. */
    public void displayImage(String url, int placeholder, boolean centerCrop, ImageView imageView, int radius) {
        rounded(url, placeholder, radius, RoundedCornersTransformation.CornerType.ALL, centerCrop, imageView);
    }

    public void display(String url, int placeholder, boolean centerCrop, ImageView imageView, int radius) {
        displayImage(url, placeholder, centerCrop, imageView, radius);
    }

    public void displayRoundedImage(String url, int placeholder, boolean centerCrop, ImageView imageView, int radius) {
        displayImage(url, placeholder, centerCrop, imageView, radius);
    }

    public void displayWithOptions(String url, int placeholder, boolean centerCrop, ImageView imageView, int radius) {
        displayImage(url, placeholder, centerCrop, imageView, radius);
    }

    /**
     * Always centre-crops before rounding, as loadRoundedImage below also does.
     */
    public void loadImage(String url, int placeholder, ImageView imageView, int radius) {
        rounded(url, placeholder, radius, RoundedCornersTransformation.CornerType.ALL, true, imageView);
    }

    public void loadImageWithDefault(String url, int placeholder, ImageView imageView, int radius) {
        loadImage(url, placeholder, imageView, radius);
    }

    public void loadRoundedImage(String url, int radius, int placeholder,
                                 RoundedCornersTransformation.CornerType cornerType, ImageView imageView) {
        rounded(url, placeholder, radius, cornerType, true, imageView);
    }

    public void loadRoundedCorners(String url, int radius, int placeholder,
                                   RoundedCornersTransformation.CornerType cornerType, ImageView imageView) {
        loadRoundedImage(url, radius, placeholder, cornerType, imageView);
    }

    /** Rounded corners of {@code radius} dp, with the colour resource {@code placeholderColorRes} while loading. */
    public void loadRoundedImage(String url, ImageView imageView, float radius, int placeholderColorRes) {
        Context context = imageView.getContext();
        // One ColorDrawable serves as both placeholder and error image, so a failed load leaves
        // the colour block.
        ColorDrawable placeholder = new ColorDrawable(ContextCompat.getColor(context, placeholderColorRes));
        // Builds the request directly instead of through request, because this placeholder is a
        // drawable, not a resource id.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context,
                        dp(context, radius), RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }

    public void load(String url, ImageView imageView, float radius, int placeholderColorRes) {
        loadRoundedImage(url, imageView, radius, placeholderColorRes);
    }

    // ---- helpers ----

    private DrawableRequestBuilder<String> request(String url, int placeholder, ImageView imageView) {
        DrawableRequestBuilder<String> builder = Glide.with(imageView.getContext()).load(url);
        // Only a real resource id reaches Glide; with -1 or 0, neither a placeholder nor an error
        // image is set.
        if (placeholder != NO_PLACEHOLDER && placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        return builder;
    }

    private void circle(String url, int placeholder, int borderColor, int borderWidth, ImageView imageView) {
        // The border arrives as a colour int and a width in pixels; a width of 0 makes
        // CircleTransformation skip the ring.
        request(url, placeholder, imageView)
                .bitmapTransform(new CircleTransformation(imageView.getContext(), borderColor, borderWidth))
                .into(imageView);
    }

    @SuppressWarnings("unchecked")
    private void rounded(String url, int placeholder, int radius, RoundedCornersTransformation.CornerType cornerType,
                         boolean centerCrop, ImageView imageView) {
        Context context = imageView.getContext();
        // dp rounds to whole pixels: a radius of 5 at density 1.5 gives 7.5, which rounds to 8px.
        Transformation<Bitmap> corners = new RoundedCornersTransformation(context, dp(context, radius), cornerType);
        DrawableRequestBuilder<String> builder = request(url, placeholder, imageView);
        // CenterCrop runs first so that the corners are cut on the cropped picture and fall on its
        // visible corners.
        if (centerCrop) {
            builder.bitmapTransform(new CenterCrop(context), corners);
        } else {
            builder.bitmapTransform(corners);
        }
        builder.into(imageView);
    }

    private static int dp(Context context, float dp) {
        // Math.round makes 1dp 1px at density 1 and 2px at 2.0; at 0.75, 1dp still becomes 1px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
