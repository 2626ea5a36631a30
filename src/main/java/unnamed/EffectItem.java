package unnamed;

/**
 * One entry of the effect grid: the drawable shown as its thumbnail.
 */
public class EffectItem {
    /**
     * A drawable resource id, fixed at construction and shown as the thumbnail.
     */
    final int drawableId;

    public EffectItem(int drawableId) {
        this.drawableId = drawableId;
    }
}
