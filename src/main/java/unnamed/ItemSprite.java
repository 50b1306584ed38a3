/*
 * Draws item graphics from a per-id image set, using regions listed by the item's model.
 * drawObject draws the region of the model's first frame directly when the current frame equals
 * it, and otherwise leaves drawing to the model. drawPart draws one numbered part at that part's
 * model offset. Both methods multiply every region and offset value by ScreenInfo.scale.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemSprite extends Item {
    public short id;

    public final void drawObject(Graphics graphics, int x, int y, int transform, int anchor) {
        ItemModel model = ItemCatalog.getModel(this.modelId);
        if (this.frame == model.frames[0]) {
            Region region = ItemCatalog.regions[model.frames[0]];
            graphics.drawRegion(ItemCatalog.getImageSet(this.id).image, region.x * ScreenInfo.scale, region.y * ScreenInfo.scale, region.width * ScreenInfo.scale, region.height * ScreenInfo.scale, transform, x, y, anchor);
            return;
        }
        model.draw(graphics, x, y, anchor);
    }

    public final void drawPart(Graphics graphics, int part, int x, int y, int transform) {
        ItemModel model = ItemCatalog.getModel(this.modelId);
        // part indexes frames, offsetX and offsetY in parallel, so all three arrays must have an
        // entry for it.
        Region region = ItemCatalog.regions[model.frames[part]];
        // a mirrored part is placed on the opposite side of the anchor
        graphics.drawRegion(ItemCatalog.getImageSet(this.id).image, region.x * ScreenInfo.scale, region.y * ScreenInfo.scale, region.width * ScreenInfo.scale, region.height * ScreenInfo.scale, transform, x + model.offsetX[part] * ScreenInfo.scale - (transform == Mover.MIRROR ? (model.offsetX[part] * ScreenInfo.scale << 1) + region.width * ScreenInfo.scale : 0), y + model.offsetY[part] * ScreenInfo.scale, 0);
    }
}
