package utils;

/**
 * The style picked in CategoriesActivity: 0 normal, 1 large, 2 bold.
 */
public class CategorySettings
{
    public static int selectedCategory;
}
