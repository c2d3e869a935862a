/*
 * Holds one forum advert's fields as unparsed strings and exposes them both as bean getters and
 * through CacheableItem, where getUrl reports the picture URL, getUpload the last_upload value and
 * getCacheId a number derived from id. equals and hashCode cover the same six fields, so two
 * adverts built from identical data compare and hash as equal.
 */
package com.obnolio.dayima.model.forum;

import com.obnolio.dayima.model.JavaBean;

public class Advert extends JavaBean implements CacheableItem {
    private String ad_picture_url;
    private String id;
    private String last_upload;
    private String linkurl;
    private String title;
    private String topic_id;
    
    
    /**
     * Compares every field null-safely: two nulls match, a null and a non-null never do, and the
     * getClass check keeps a subclass instance from equaling a plain Advert.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Advert other = (Advert) obj;
        if (ad_picture_url == null) {
            if (other.ad_picture_url != null)
                return false;
        } else if (!ad_picture_url.equals(other.ad_picture_url))
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (last_upload == null) {
            if (other.last_upload != null)
                return false;
        } else if (!last_upload.equals(other.last_upload))
            return false;
        if (linkurl == null) {
            if (other.linkurl != null)
                return false;
        } else if (!linkurl.equals(other.linkurl))
            return false;
        if (title == null) {
            if (other.title != null)
                return false;
        } else if (!title.equals(other.title))
            return false;
        if (topic_id == null) {
            if (other.topic_id != null)
                return false;
        } else if (!topic_id.equals(other.topic_id))
            return false;
        return true;
    }



    public String getAd_picture_url() {
        return ad_picture_url;
    }

    /**
     * Sets bit 24 above the parsed id, since the shift binds tighter than the bitwise or: for id
     * "42" that is 16777216 | 42 = 16777258. Parsing throws NumberFormatException when id is not a
     * decimal int.
     */
    @Override
    public int getCacheId() {
        return 1 <<24 | Integer.parseInt(getId());
    }


    public String getId() {
        return id;
    }

    public String getLast_upload() {
        return last_upload;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    /**
     * Returns the same field as getLast_upload, so the CacheableItem view and the bean view always
     * agree.
     */
    @Override
    public String getUpload() {
        return last_upload;
    }

    @Override
    public String getUrl() {
        return ad_picture_url;
    }

    /**
     * Combines the same six fields as equals, in the same order, so equal adverts hash equal; with
     * every field null each step multiplies by 31 and adds 0, giving 31 to the sixth power,
     * 887503681.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((ad_picture_url == null) ? 0 : ad_picture_url.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((last_upload == null) ? 0 : last_upload.hashCode());
        result = prime * result + ((linkurl == null) ? 0 : linkurl.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        result = prime * result + ((topic_id == null) ? 0 : topic_id.hashCode());
        return result;
    }

    public void setAd_picture_url(String ad_picture_url) {
        this.ad_picture_url = ad_picture_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_upload(String last_upload) {
        this.last_upload = last_upload;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * This includes getCacheId(), shown as none when id is not a decimal integer.
     */
    @Override
    public String toString() {
        // Integer.parseInt also throws NumberFormatException for a null id, so this fallback
        // covers an unset id as well as a non-numeric one.
        String cacheId;
        try {
            cacheId = String.valueOf(getCacheId());
        } catch (NumberFormatException e) {
            cacheId = "none";
        }
        return "Advert [ad_picture_url=" + ad_picture_url + ", id=" + id + ", linkurl=" + linkurl + ", last_upload="
                + last_upload + ", title=" + title + ", topic_id=" + topic_id + ", getCacheId()=" + cacheId + "]";
    }

	
}
