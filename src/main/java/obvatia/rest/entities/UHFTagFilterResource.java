/*
 * Carries a UHFTagFilter over REST: the filter as a string and a containerTag flag, beside the
 * inherited ID and last-change fields; left unset, the flag is false.
 */
package obvatia.rest.entities;

import obvatia.bl.uhf.UHFTagFilter;

public class UHFTagFilterResource extends PersistentResource<UHFTagFilter> {

    private String tagFilter;
    private boolean containerTag;

    public String getTagFilter() {
        return tagFilter;
    }

    public void setTagFilter(String tagFilter) {
        this.tagFilter = tagFilter;
    }

    public boolean isContainerTag() {
        return containerTag;
    }

    public void setContainerTag(boolean containerTag) {
        this.containerTag = containerTag;
    }
}
