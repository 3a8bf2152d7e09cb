package models;

/**
 * One thumbnail in ThumbsActivity's list: a drawable resource id.
 */
public class ThumbItem
{
    private int image;

    public int getImage()
    {
        return image;
    }

    public void setImage(int image)
    {
        this.image = image;
    }
}
