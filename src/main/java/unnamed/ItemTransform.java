/*
 * Mutable holder for an item's position, scale, alpha and rotation, plus an active flag.
 */
package unnamed;

public class ItemTransform {
    public float alpha;
    public float rotation;
    public float scale;
    public int position;
    public boolean active;

    /**
     * Arguments come in the order position, scale, alpha, rotation, unlike the field order; mixing
     * up the three floats still compiles, so the order must be kept.
     */
    public ItemTransform(int position, float scale, float alpha, float rotation) {
        this.position = position;
        this.scale = scale;
        this.alpha = alpha;
        this.rotation = rotation;
    }


    public float getRotation() {
        return rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getScale() {
        return scale;
    }

    public int getPosition() {
        return position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }


    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPosition(int position) {
        this.position=position;
    }


    /**
     * Sets the flag and returns this, so the call can be chained right after construction; no
     * shown member clears the flag again.
     */
    public ItemTransform activate() {
        active=true;
        return this;
    }




}
