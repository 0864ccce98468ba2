/*
 * Turns an array of platforms into ShareItems through a pluggable ItemDataGenerator, then lets the
 * subclass bind and display them. Subclasses report taps through notifyItemClick to whichever
 * listener is registered.
 */
package welrevio.umengcenter.share.view;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.Platform;

public abstract class BaseShareUi implements IShareUi {

    private OnShareItemClickListener listener;
    private ItemDataGenerator generator;

    public BaseShareUi(ItemDataGenerator generator) {
        this.generator = generator;
    }

    /**
     * Without a generator, DefaultItemDataGenerator supplies the icons and labels.
     */
    public BaseShareUi() {
        this(new DefaultItemDataGenerator());
    }

    @Override
    public final void setOnShareItemClickListener(OnShareItemClickListener l) {
        this.listener = l;
    }

    /**
     * Keeps the order of the platforms, drops those for which the generator returns null, and
     * forces each item's platform to the one requested. Items are bound before display is called.
     */
    @Override
    public final void show(Platform[] platforms) {
        List<ShareItem> items = new ArrayList<>();
        for (Platform p : platforms) {
            ShareItem item = generator.generate(p);
            if (item != null) {
                if (item.platform != p)
                    item.platform = p;
                items.add(item);
            }
        }
        bindItems(items);
        display();
    }

    protected abstract void display();

    protected abstract void bindItems(List<ShareItem> items);

    /**
     * With no listener set, taps are ignored.
     */
    protected final void notifyItemClick(Platform p) {
        if (listener != null)
            listener.onShareItemClick(p);
    }

    /**
     * The dialogs in this package use iconRes when it is above 0 and fall back to icon otherwise.
     */
    public static class ShareItem {
        public Platform platform;
        public String label;
        public Drawable icon;
        public int iconRes;
    }

    public interface ItemDataGenerator {
        ShareItem generate(Platform platform);
    }
}
