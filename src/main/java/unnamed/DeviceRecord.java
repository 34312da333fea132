/*
 * Mutable record describing one device: serial number, manufacturer id, version string, sync and
 * report times, Bluetooth id, display name, image path and a Long id. equals and hashCode work
 * over seven fields and leave out both id and bluetoothDeviceId, so two records that differ only
 * in those compare equal and share a hash. init replaces a null serial number with an empty
 * string. Neither constructor calls init, so it must be called explicitly.
 */
package unnamed;

import java.util.Date;
import java.util.Objects;

public class DeviceRecord {
    private String airSenseVersion;
    private String bluetoothDeviceId;
    private String displayName;
    /**
     * Boxed, so it stays null until assigned; it is excluded from equals and hashCode.
     */
    private Long id;
    private String imagePath;
    /**
     * The getters and setters store and return the same Date objects, so mutating a returned Date
     * changes this record's equality and hash.
     */
    private Date lastSleepDataReportTime;
    private Date lastSleepDataSyncTime;
    private Integer manufacturerId;
    private String serialNumber;

    /**
     * Sets only the serial number; every other field, including id, stays null.
     */
    public DeviceRecord(String str) {
        this.serialNumber = str;
    }

    public DeviceRecord() {
    }

    /**
     * Changes only serialNumber. After a null serial becomes "", the record no longer equals a
     * record whose serial is still null.
     */
    public void init() {
        if (this.serialNumber == null) {
            this.serialNumber = "";
        }
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long l) {
        this.id = l;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String str) {
        this.serialNumber = str;
    }

    public Integer getManufacturerId() {
        return this.manufacturerId;
    }

    public void setManufacturerId(Integer num) {
        this.manufacturerId = num;
    }

    public String getAirSenseVersion() {
        return this.airSenseVersion;
    }

    public void setAirSenseVersion(String str) {
        this.airSenseVersion = str;
    }

    public Date getLastSleepDataSyncTime() {
        return this.lastSleepDataSyncTime;
    }

    public void setLastSleepDataSyncTime(Date date) {
        this.lastSleepDataSyncTime = date;
    }

    public Date getLastSleepDataReportTime() {
        return this.lastSleepDataReportTime;
    }

    public void setLastSleepDataReportTime(Date date) {
        this.lastSleepDataReportTime = date;
    }

    public String getBluetoothDeviceId() {
        return this.bluetoothDeviceId;
    }

    public void setBluetoothDeviceId(String str) {
        this.bluetoothDeviceId = str;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String str) {
        this.displayName = str;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String str) {
        this.imagePath = str;
    }

    /**
     * True as soon as any Bluetooth id is set, even an empty string.
     */
    public boolean hasBeenBluetoothPaired() {
        return this.bluetoothDeviceId != null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeviceRecord deviceRecord = (DeviceRecord) obj;
        // Objects.equals treats two nulls as equal, so two fresh records from the no-arg
        // constructor compare equal.
        if (Objects.equals(getSerialNumber(), deviceRecord.getSerialNumber()) && Objects.equals(getManufacturerId(), deviceRecord.getManufacturerId()) && Objects.equals(getAirSenseVersion(), deviceRecord.getAirSenseVersion()) && Objects.equals(getLastSleepDataSyncTime(), deviceRecord.getLastSleepDataSyncTime()) && Objects.equals(getLastSleepDataReportTime(), deviceRecord.getLastSleepDataReportTime()) && Objects.equals(getDisplayName(), deviceRecord.getDisplayName()) && Objects.equals(getImagePath(), deviceRecord.getImagePath())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same seven fields in the same order that equals compares them, so equal
        // records get equal hashes. Changing id or the Bluetooth id does not alter the hash.
        return Objects.hash(new Object[]{getSerialNumber(), getManufacturerId(), getAirSenseVersion(), getLastSleepDataSyncTime(), getLastSleepDataReportTime(), getDisplayName(), getImagePath()});
    }
}
