/*
 * Holds configuration data parsed from JSON: a list of sections under "data" and version details
 * under "version". It also keeps a runtime-only set of section names flagged as out of date.
 * initialize() passes initialization on to every section, and to the version info when there is
 * one. Through a Parcel only the sections and the version info travel, and the out-of-date set is
 * left behind.
 */
package com.mobile.newFramework.objects.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.HashSet;

import org.json.JSONException;

public class ApiInformation implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("data")
    private Sections sections;
    
    @Expose
    @SerializedName("version")
    private VersionInfo versionInfo;

    /**
     * Transient, so Gson skips it, and writeToParcel does not write it either. It starts null and
     * is created lazily by addOutDatedSections. Because it is a set, adding the same name twice
     * keeps a single entry.
     */
    private transient HashSet<String> outDatedSections;

    public ApiInformation() {
        super();
    }
    
    /**
     * Add out-dated section
     */
    public void addOutDatedSections(String sectionName) {
        if(outDatedSections == null)
            outDatedSections = new HashSet<String>();
        outDatedSections.add(sectionName);
    }
    
    /**
     * Get sections
     */
    public Sections getSections() {
        return sections;
    }

    /**
     * Get version info
     */
    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    
    /**
     * Verify if one section is out-dated
     */
    public boolean hasOutDatedSection(String sectionName) {
        // Returns false while no section has been flagged yet, because the set is still null then.
        return outDatedSections != null && outDatedSections.contains(sectionName);
    }
    
    /*
     * (non-Javadoc)
     * @see com.mobile.newFramework.objects.IJSONSerializable#initialize()
     */
    @Override
    public boolean initialize() {
        // Expects sections to be filled already, by Gson or by setSections, before this runs. The
        // version info, by contrast, may be absent and is skipped when null.
        for (Section section : sections)
            section.initialize();
        if(null != versionInfo){
            versionInfo.initialize();
        }
        
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.mobile.newFramework.objects.IJSONSerializable#initialize(com.google.gson.JsonObject)
     */
    @Override
    public boolean initialize(JsonObject object) throws JSONException {
        // Does no parsing of the given object and always reports success.
        return true;
    }

    /**
     * Set sections
     * @param sections
     */
    public void setSections(Sections sections) {
        this.sections = sections;
    }
    
    
    //==============================================================================================
    // Interface: Parcelable
    //==============================================================================================
    
    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0 ;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sections list is written first and the version info second, matching the order of
        // the reads in the Parcel constructor.
        dest.writeList(sections);
        dest.writeValue(versionInfo);
    }

    /**
     * Constructor
     * @param parcel
     */
    private ApiInformation(Parcel parcel) {
        this.sections = new Sections();
        // Reads the elements back into a fresh Sections, using the Section class loader so they
        // can be rebuilt. An instance made this way starts with no out-of-date set.
        parcel.readList(this.sections, Section.class.getClassLoader());
        this.versionInfo = (VersionInfo) parcel.readValue(VersionInfo.class.getClassLoader());

    }

    public static final Parcelable.Creator<ApiInformation> CREATOR = new Creator<ApiInformation>() {
        
        @Override
        public ApiInformation[] newArray(int size) {
            return new ApiInformation[size];
        }
        
        @Override
        public ApiInformation createFromParcel(Parcel source) {
            return new ApiInformation(source);
        }
    };
}
