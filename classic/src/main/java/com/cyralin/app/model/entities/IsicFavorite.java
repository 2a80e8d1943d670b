/*
 * Plain mutable record of one favourite: its own id and state, the owning user, the marked
 * entity's id and numeric type, and an update time kept as an unparsed string. It has no logic and
 * is not Parcelable. Each field is read and written only through its getter and setter pair.
 */
package com.cyralin.app.model.entities;

public class IsicFavorite {

    private long entityId;

    /**
     * A raw long, with no mapping of its values defined here.
     */
    private long entityType;

    private long id;

    private long state;

    private String updatedDate;

    private long userId;

    public long getEntityId() {
        return entityId;
    }

    public long getEntityType() {
        return entityType;
    }

    public long getId() {
        return id;
    }

    public long getState() {
        return state;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public long getUserId() {
        return userId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(long entityType) {
        this.entityType = entityType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setState(long state) {
        this.state = state;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
