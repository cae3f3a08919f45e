/*
 * Mutable two-component float vector whose arithmetic changes it in place and returns nothing, so
 * keeping the old value needs a copy from the copying constructor. Each vector overload delegates
 * to its scalar form, which routes through set.
 */
package me.obnoto.SJEngine.math;

public class FVector2 {

    public float x,y;

    public FVector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public FVector2(FVector2 fvec2) {
        x = fvec2.x;
        y = fvec2.y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(FVector2 fvec2) { set(fvec2.x, fvec2.y); }

    public void add(float x, float y) {
        set(this.x + x,this.y + y);
    }

    public void add(FVector2 fvec2) {
        add(fvec2.x, fvec2.y);
    }

    public void sub(float x, float y) {
        set(this.x - x,this.y - y);
    }

    public void sub(FVector2 fvec2) {
        sub(fvec2.x, fvec2.y);
    }

    /**
     * Works component by component, not as a dot product: (2,3) times (4,5) gives (8,15).
     */
    public void multiply(float x, float y) { set(this.x * x, this.y * y); }

    public void multiply(FVector2 fvec2) {
        multiply(fvec2.x, fvec2.y);
    }

    /**
     * Float division, so a zero divisor gives infinity or NaN, not an exception.
     */
    public void divide(float x, float y) { set(this.x / x, this.y / y); }

    public void divide(FVector2 fvec2) {
        divide(fvec2.x, fvec2.y);
    }

}
