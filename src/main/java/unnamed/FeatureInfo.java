/*
 * Parcelable record of a name and a version. Its effective version is the long version, falling
 * back to the int legacy version when the long is -1. Equality, hashing and the text form all use
 * the name and the effective version. writeToParcel stores the name, the legacy version and the
 * effective version as fields 1 to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class FeatureInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new FeatureInfoCreator(9);
    public final String name;
    public final int legacyVersion;
    public final long version;

    public FeatureInfo(int i, long j, String str) {
        super(0);
        this.name = str;
        this.legacyVersion = i;
        this.version = j;
    }

    public FeatureInfo(String str, long j) {
        super(0);
        this.name = str;
        this.version = j;
        // With this constructor the legacy version is -1, so getVersion returns the long version
        // unless that is also -1.
        this.legacyVersion = -1;
    }

    public final long getVersion() {
        long j = this.version;
        // Example: version -1 with legacyVersion 5 gives 5.
        if (j == -1) {
            return (long) this.legacyVersion;
        }
        return j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) obj;
            String str = this.name;
            // Names match when both are null or when they are equal; any other combination makes
            // the objects unequal.
            if ((str == null || !str.equals(featureInfo.name)) && (str != null || featureInfo.name != null)) {
                return false;
            }
            if (getVersion() == featureInfo.getVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the effective version rather than the raw fields, so the hash agrees with equals.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        EmailRepository helper = new EmailRepository(this);
        helper.add(this.name, "name");
        helper.add(Long.valueOf(getVersion()), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = MediaFactory.beginHeader(parcel, 20293);
        MediaFactory.writeStringField(parcel, 1, this.name);
        // Field 2 gets a header with size 4 to match the int written next, and field 3 uses size 8
        // for the long.
        MediaFactory.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.legacyVersion);
        long version = getVersion();
        MediaFactory.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(version);
        MediaFactory.endHeader(parcel, beginHeader);
    }
}
