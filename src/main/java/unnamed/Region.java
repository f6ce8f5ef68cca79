/*
 * Holds a region's full name and its simple name, both as strings.
 */
package unnamed;

public final class Region {
    private String regionname;
    /**
     * Kept separate from regionname above; each has its own accessors.
     */
    private String simplename;

    public final String getRegionname() {
        return regionname;
    }

    public final void setRegionname(String regionname) {
        this.regionname = regionname;
    }

    public final String getSimplename() {
        return simplename;
    }

    public final void setSimplename(String simplename) {
        this.simplename = simplename;
    }
}
