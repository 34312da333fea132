/*
 * A protobuf-lite message holding a name, start and end times, a count and a repeated list of
 * SyncBatchItem. Static helpers change a given instance directly and set presence bits in
 * bitField0_. The Builder calls copyOnWrite before each change and then hands off to those helpers
 * on its instance. The list starts as the shared empty list and is copied into a modifiable one
 * before the first change.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SyncBatch extends GeneratedMessageLite<SyncBatch, SyncBatch.Builder> implements ProtoOrBuilder {
    private static final SyncBatch DEFAULT_INSTANCE;
    private static volatile Parser<SyncBatch> PARSER;
    /**
     * Presence bits: 1 for name, 2 for start time, 4 for end time and 8 for count. The list has no
     * bit, and name has no has-method.
     */
    private int bitField0_;
    private long endTime_;
    /**
     * Starts as the shared EMPTY_LIST, which is not modifiable, so ensureItemsIsMutable must run
     * before any add, set or remove.
     */
    private ProtobufList<SyncBatchItem> items_ = (ProtobufList<SyncBatchItem>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    private String name_ = "";
    private long startTime_;
    private int count_;

    public static final class Builder extends GeneratedMessageLite.Builder<SyncBatch, Builder> implements ProtoOrBuilder {
        public Builder() {
            super(SyncBatch.getDefaultInstance());
        }

        public final void addItem(SyncBatchItem.Builder item) {
            // copyOnWrite runs before every builder change. The item builder's d() result is then
            // cast to SyncBatchItem and appended.
            copyOnWrite();
            SyncBatch.addItemTo(instance, (SyncBatchItem) item.d());
        }

        public final long getEndTime() {
            // Builder reads go straight to the current instance without copying.
            return instance.getEndTime();
        }

        public final SyncBatchItem getItem(int i) {
            return instance.getItem(i);
        }

        public final void setStartTime(long j) {
            copyOnWrite();
            SyncBatch.setStartTimeOf(j, instance);
        }

        public final long getStartTime() {
            return instance.getStartTime();
        }

        public final String getName() {
            return instance.getName();
        }

        public final List<SyncBatchItem> getItemsList() {
            // The wrapper blocks changes made through it, but it is not a copy of the list.
            return Collections.unmodifiableList(instance.getItems());
        }

        public final void addItemMessage(SyncBatchItem item) {
            copyOnWrite();
            SyncBatch.addItemTo(instance, item);
        }
    }

    static {
        // The default instance is registered with GeneratedMessageLite so the library can find it
        // by class.
        SyncBatch syncBatch = new SyncBatch();
        DEFAULT_INSTANCE = syncBatch;
        GeneratedMessageLite.registerDefaultInstance(SyncBatch.class, syncBatch);
    }

    public static void addAllItemsTo(SyncBatch syncBatch, Iterable iterable) {
        syncBatch.ensureItemsIsMutable();
        AbstractMessageLite.addAll(iterable, syncBatch.items_);
    }

    public static void setNameOf(SyncBatch syncBatch, String value) {
        syncBatch.getClass();
        // getClass on a null value throws NullPointerException, so a null name is rejected before
        // bit 1 is set.
        value.getClass();
        syncBatch.bitField0_ |= 1;
        syncBatch.name_ = value;
    }

    public static void addItemTo(SyncBatch syncBatch, SyncBatchItem value) {
        syncBatch.getClass();
        value.getClass();
        syncBatch.ensureItemsIsMutable();
        syncBatch.items_.add(value);
    }

    /**
     * Takes the value before the message, like setStartTimeOf and removeItemFrom and unlike the
     * other helpers.
     */
    public static void setEndTimeOf(long j, SyncBatch syncBatch) {
        syncBatch.bitField0_ |= 4;
        syncBatch.endTime_ = j;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SyncBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void removeItemFrom(int i, SyncBatch syncBatch) {
        syncBatch.ensureItemsIsMutable();
        syncBatch.items_.remove(i);
    }

    public static void setStartTimeOf(long j, SyncBatch syncBatch) {
        syncBatch.bitField0_ |= 2;
        syncBatch.startTime_ = j;
    }

    public static void clearItemsOf(SyncBatch syncBatch) {
        syncBatch.getClass();
        // Reassigning the shared empty list makes the list unmodifiable again, so the next add
        // copies it anew.
        syncBatch.items_ = (ProtobufList<SyncBatchItem>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    public static void setItemOf(SyncBatch syncBatch, int i, SyncBatchItem item) {
        syncBatch.getClass();
        syncBatch.ensureItemsIsMutable();
        syncBatch.items_.set(i, item);
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final long getEndTime() {
        return this.endTime_;
    }

    public final long getStartTime() {
        return this.startTime_;
    }

    public final String getName() {
        return this.name_;
    }

    public final ProtobufList getItems() {
        return this.items_;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasEndTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean hasStartTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public final void ensureItemsIsMutable() {
        ProtobufList<SyncBatchItem> items = this.items_;
        // A list that is already modifiable is changed in place. Otherwise mutableCopy replaces
        // the field, as on the first add after construction or after clearItemsOf.
        if (items.isModifiable()) {
            return;
        }
        this.items_ = GeneratedMessageLite.mutableCopy(items);
    }

    @Override
    public final Object i(int i) {
        // The argument is one-based: i = 1 reads ORDINALS[0]. The cases return a new message, a
        // new Builder, message info, the default instance, the parser, the byte 1 and null.
        // Unmatched ordinals go to MethodGuard.fail().
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new SyncBatch();
            case 2:
                return new Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SyncBatchItem.class, "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<SyncBatch> parser = PARSER;
                // Double-checked locking on the class with the volatile PARSER field, so at most
                // one parser is created and all threads see it.
                if (parser == null) {
                    synchronized (SyncBatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                MethodGuard.fail();
                return null;
        }
    }

    public final int getCount() {
        return this.count_;
    }

    public final SyncBatchItem getItem(int i) {
        return this.items_.get(i);
    }
}
