/*
 * Abstract Parcelable model of one benefit, with provider, category, validity, media and voucher
 * data. Identity rests on benefitId alone, because equals and hashCode both use only that field.
 * Voucher behaviour is derived from the VoucherSetting usage limit, and online availability from
 * the type string. writeToParcel and the Parcel constructor must keep the same field order. The
 * favorite flag is not carried across a parcel.
 */
package com.cyralin.app.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyralin.app.util.Exclude;

public abstract class Benefit implements Parcelable {

    /**
     * Compared case-insensitively with type in isAvailableOnline, so "online" and "Online" both
     * count.
     */
    private static final String TYPE_ONLINE = "ONLINE";

    /**
     * Sole identity of a benefit: equals and hashCode read only this field. It is protected, while
     * every other field is private.
     */
    protected int benefitId;
    private int externalId;
    /**
     * Written to and read from the parcel but not consulted by isAvailableOnline, which looks at
     * type instead.
     */
    private boolean availableOnline;
    private String createdOn;
    private String dailyOffer;
    private String description;
    private boolean dynamicLocationLinking;
    private String imageUrl;
    private String lastModifiedOn;
    private String master;
    private String offerCurrencyCode;
    private String offerType;
    private String origin;
    private String status;
    private String summary;
    private String type;
    private String webUrl;
    private CardTypes cardTypes;
    private String benefitSummary;
    private String validSince;
    private String validUntil;
    private Category primaryCategory;
    private Provider provider;
    private String offerValue;
    private MediaList media;
    private boolean voucherRequired;
    private Voucher voucher;
    private VoucherSetting voucherSetting;
    /**
     * Not written by writeToParcel, so a benefit rebuilt from a parcel has favorite false until
     * setFavorite is called.
     */
    @Exclude
    private boolean favorite;
    private String shortLink;
    private boolean usedVoucher;
    private int totalIssuedVoucher;

    /**
     * Two benefits are equal when they share the runtime class and benefitId. For example, two
     * instances with id 7 but different descriptions are equal, while instances of two different
     * subclasses are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Benefit benefit = (Benefit) o;

        return benefitId == benefit.benefitId;
    }

    public Benefit() {
    }

    /**
     * Builds a lightweight benefit. The provider is created from its name alone, and summary is
     * stored in benefitSummary, leaving the summary field null.
     */
    public Benefit(int benefitId, String providerName, String description, String summary) {
        this.benefitId = benefitId;
        provider = new Provider(providerName);
        this.description = description;
        benefitSummary = summary;
    }

    public Benefit(int benefitId) {
        this.benefitId = benefitId;
    }

    public int getBenefitId() {
        return benefitId;
    }

    public String getBenefitSummary() {
        return benefitSummary;
    }

    public CardTypes getCardTypes() {
        return cardTypes;
    }

    public String getDescription() {
        return description;
    }

    public MediaList getMedia() {
        return media;
    }

    public Category getPrimaryCategory() {
        return primaryCategory;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getShortLink() {
        return shortLink;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public VoucherSetting getVoucherSetting() {
        return voucherSetting;
    }

    /**
     * Returns 1 when a usage limit is set and 2 when voucherSetting or its limit is null. For
     * example, a limit of 5 gives 1 and a missing setting gives 2.
     */
    public int getVoucherType() {
        if (voucherSetting == null || voucherSetting.getUsageLimit() == null) {
            return 2;
        } else {
            return 1;
        }
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Matches equals by hashing only benefitId, so changing benefitId after putting the object in
     * a HashSet or HashMap key makes the entry unreachable.
     */
    @Override
    public int hashCode() {
        return benefitId;
    }

    public boolean isAvailableOnline() {
        return TYPE_ONLINE.equalsIgnoreCase(type);
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * True only for a usage limit of exactly 1: a null setting, a null limit or a limit of 3 all
     * give false. The null check runs before the Integer is unboxed for the comparison.
     */
    public boolean isOneUseOnly() {
        Integer usageLimit = null;
        if (voucherSetting != null) {
            usageLimit = voucherSetting.getUsageLimit();
        }
        return usageLimit != null && usageLimit == 1;
    }

    public boolean isUsedVoucher() {
        return usedVoucher;
    }

    public boolean isVoucherRequired() {
        return voucherRequired;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setMedia(MediaList media) {
        this.media = media;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalIssuedVoucher(int totalIssuedVoucher) {
        this.totalIssuedVoucher = totalIssuedVoucher;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsedVoucher(boolean usedVoucher) {
        this.usedVoucher = usedVoucher;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    public void setVoucherRequired(boolean voucherRequired) {
        this.voucherRequired = voucherRequired;
    }

    public void setVoucherSetting(VoucherSetting voucherSetting) {
        this.voucherSetting = voucherSetting;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. The Parcel constructor must read the same fields in the
     * same order with matching types, or every later field is misread. Booleans travel as one
     * byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.benefitId);
        dest.writeInt(this.externalId);
        dest.writeByte(this.availableOnline ? (byte) 1 : (byte) 0);
        dest.writeString(this.createdOn);
        dest.writeString(this.dailyOffer);
        dest.writeString(this.description);
        dest.writeByte(this.dynamicLocationLinking ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        dest.writeString(this.lastModifiedOn);
        dest.writeString(this.master);
        dest.writeString(this.offerCurrencyCode);
        dest.writeString(this.offerType);
        dest.writeString(this.origin);
        dest.writeString(this.status);
        dest.writeString(this.summary);
        dest.writeString(this.type);
        dest.writeString(this.webUrl);
        // Nested entities go through writeValue here, but the two voucher fields use
        // writeParcelable. The constructor mirrors each choice with readValue or readParcelable.
        dest.writeValue(this.cardTypes);
        dest.writeString(this.benefitSummary);
        dest.writeString(this.validSince);
        dest.writeValue(this.primaryCategory);
        dest.writeValue(this.provider);
        dest.writeString(this.offerValue);
        dest.writeValue(this.media);
        dest.writeString(this.validUntil);
        dest.writeByte(this.voucherRequired ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.voucher, flags);
        dest.writeParcelable(this.voucherSetting, flags);
        dest.writeByte(this.usedVoucher ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalIssuedVoucher);
        dest.writeString(this.shortLink);
    }

    /**
     * Package-private and paired with writeToParcel, so a concrete subclass needs its own CREATOR
     * that calls this constructor. Each nested object is read with its own class's loader.
     */
    Benefit(Parcel in) {
        this.benefitId = in.readInt();
        this.externalId = in.readInt();
        this.availableOnline = in.readByte() != 0;
        this.createdOn = in.readString();
        this.dailyOffer = in.readString();
        this.description = in.readString();
        this.dynamicLocationLinking = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.lastModifiedOn = in.readString();
        this.master = in.readString();
        this.offerCurrencyCode = in.readString();
        this.offerType = in.readString();
        this.origin = in.readString();
        this.status = in.readString();
        this.summary = in.readString();
        this.type = in.readString();
        this.webUrl = in.readString();
        this.cardTypes = (CardTypes) in.readValue(CardTypes.class.getClassLoader());
        this.benefitSummary = in.readString();
        this.validSince = in.readString();
        this.primaryCategory = (Category) in.readValue(Category.class.getClassLoader());
        this.provider = (Provider) in.readValue(Provider.class.getClassLoader());
        this.offerValue = in.readString();
        this.media = (MediaList) in.readValue(MediaList.class.getClassLoader());
        this.validUntil = in.readString();
        this.voucherRequired = in.readByte() != 0;
        this.voucher = in.readParcelable(Voucher.class.getClassLoader());
        this.voucherSetting = in.readParcelable(VoucherSetting.class.getClassLoader());
        this.usedVoucher = in.readByte() != 0;
        this.totalIssuedVoucher = in.readInt();
        this.shortLink = in.readString();
    }


}
