package models;

/**
 * One app in the home screen's grid.
 */
public class AppItem
{
    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
