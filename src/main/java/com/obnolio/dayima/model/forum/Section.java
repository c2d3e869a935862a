/*
 * Holds one forum section's eight fields as plain strings with bean accessors, equality over all
 * of them and a matching hash code. Nothing is parsed or derived, so every method works on
 * whatever strings were set.
 */
package com.obnolio.dayima.model.forum;

import com.obnolio.dayima.model.JavaBean;

public class Section extends JavaBean{
	/**
	 * Every value, including ones such as num and displayorder, is kept as text, so equality is
	 * textual: "7" and "07" count as different.
	 */
	private String dateline;
	private String displayorder;
	private String id;
	private String last_upload;
	private String num;
	private String pic;
	private String status;
	private String title;
	
	/**
	 * Compares all eight fields null-safely: both null matches, one null never does, and getClass
	 * rather than instanceof means a subclass instance never equals a plain Section.
	 */
	@Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Section other = (Section) obj;
        if (dateline == null) {
            if (other.dateline != null)
                return false;
        } else if (!dateline.equals(other.dateline))
            return false;
        if (displayorder == null) {
            if (other.displayorder != null)
                return false;
        } else if (!displayorder.equals(other.displayorder))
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
        if (num == null) {
            if (other.num != null)
                return false;
        } else if (!num.equals(other.num))
            return false;
        if (pic == null) {
            if (other.pic != null)
                return false;
        } else if (!pic.equals(other.pic))
            return false;
        if (status == null) {
            if (other.status != null)
                return false;
        } else if (!status.equals(other.status))
            return false;
        if (title == null) {
            if (other.title != null)
                return false;
        } else if (!title.equals(other.title))
            return false;
        return true;
    }

    public String getDateline() {
		return dateline;
	}

	public String getDisplayorder() {
		return displayorder;
	}

	public String getId() {
		return id;
	}

	public String getLast_upload() {
		return last_upload;
	}

	public String getNum() {
		return num;
	}

	public String getPic() {
		return pic;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Hashes the same eight fields as equals, in the same order, so equal sections hash equal.
	 * With all fields null each step multiplies by 31 and adds 0, giving 31 to the eighth power,
	 * which overflows int and wraps to -1807454463.
	 */
	@Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dateline == null) ? 0 : dateline.hashCode());
        result = prime * result + ((displayorder == null) ? 0 : displayorder.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((last_upload == null) ? 0 : last_upload.hashCode());
        result = prime * result + ((num == null) ? 0 : num.hashCode());
        result = prime * result + ((pic == null) ? 0 : pic.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }

    /**
     * Every setter changes a field used by equals and hashCode, so a Section changed after being
     * put in a hash-based collection is no longer found under its old hash.
     */
    public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setDisplayorder(String displayorder) {
		this.displayorder = displayorder;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLast_upload(String last_upload) {
		this.last_upload = last_upload;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * This includes no derived values, so it does not throw for any field contents, nulls
	 * included.
	 */
	@Override
	public String toString() {
		return "Section [id=" + id + ", num=" + num + ", title=" + title
				+ ", status=" + status + ", last_upload=" + last_upload
				+ ", displayorder=" + displayorder + ", pic=" + pic
				+ ", dateline=" + dateline + "]";
	}

}
