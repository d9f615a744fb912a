/*
 * Maps the crash report model onto a field-by-field encoded form. configure binds each report
 * interface and its Impl class to a stateless singleton encoder. Each encoder writes its type's
 * getters under fixed field names in a fixed order. Encoding starts at CrashAnalysisReportEncoder.
 * Every add call that passes a nested model object goes back to the encoder context, which picks
 * the encoder registered for that object's class, so the output nests the way the object graph
 * does; for example, an event's application holds an execution whose threads hold frames.
 * configure must be applied to a builder before anything is encoded, because a class with no
 * registration has no encoder to find.
 */
package com.aliyun.emas.apm.crash.internal.model;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;

/**
 * Implements the encoders library's Configurator so that a single call hands every crash-model
 * encoder to an encoder builder. Apart from the shared INSTANCE it has no fields, so applying it
 * never changes it.
 */
public final class CrashReportEncoderConfigurator implements Configurator {
    /**
     * Shared configurator. configure only registers static singletons and keeps no state, so
     * applying this one instance to several builders gives each of them identical registrations.
     */
    public static final Configurator INSTANCE = new CrashReportEncoderConfigurator();

    /**
     * Registers encoders in interface and Impl pairs. The encoder context chooses an encoder by
     * the class of each value it receives, and a class-keyed lookup does not match supertypes. The
     * Impl line is therefore what covers a value whose runtime class is the Impl, and removing
     * either line of a pair can leave such values without an encoder, so encoding them fails. No
     * class is registered twice here, so the order of these calls does not change the result.
     */
    @Override
    public void configure(EncoderConfig encoderConfig) {
        // Root type. CrashAnalysisReportEncoder writes the top-level fields. Nested values such as
        // sdk, app and device are handed back to the context, which routes them to whichever
        // encoder below is registered for their class.
        encoderConfig.registerEncoder(CrashAnalysisReport.class, CrashAnalysisReportEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReportImpl.class, CrashAnalysisReportEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Sdk.class, SdkEncoder.INSTANCE);
        encoderConfig.registerEncoder(SdkImpl.class, SdkEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.App.class, AppEncoder.INSTANCE);
        encoderConfig.registerEncoder(AppImpl.class, AppEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Device.class, DeviceEncoder.INSTANCE);
        encoderConfig.registerEncoder(DeviceImpl.class, DeviceEncoder.INSTANCE);
        // ApplicationEncoder also writes user and network fields of its own. When those hold these
        // types, the same two registrations serve both the report root and an event's application.
        encoderConfig.registerEncoder(CrashAnalysisReport.User.class, UserEncoder.INSTANCE);
        encoderConfig.registerEncoder(UserImpl.class, UserEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Network.class, NetworkEncoder.INSTANCE);
        encoderConfig.registerEncoder(NetworkImpl.class, NetworkEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.class, SessionEncoder.INSTANCE);
        encoderConfig.registerEncoder(SessionImpl.class, SessionEncoder.INSTANCE);
        // Log is the simplest nested type and carries only a content field. It is reached through
        // SessionEncoder's log field.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Log.class, LogEncoder.INSTANCE);
        encoderConfig.registerEncoder(LogImpl.class, LogEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.class, EventEncoder.INSTANCE);
        encoderConfig.registerEncoder(EventImpl.class, EventEncoder.INSTANCE);
        // These pairs match the nesting the encoders produce: ApplicationEncoder adds execution,
        // ExecutionEncoder adds threads, and ThreadEncoder adds frames. Each level is written in
        // full before its parent's next field.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.class, ApplicationEncoder.INSTANCE);
        encoderConfig.registerEncoder(ApplicationImpl.class, ApplicationEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.Execution.class, ExecutionEncoder.INSTANCE);
        encoderConfig.registerEncoder(ExecutionImpl.class, ExecutionEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.Execution.Thread.class, ThreadEncoder.INSTANCE);
        encoderConfig.registerEncoder(ThreadImpl.class, ThreadEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame.class, FrameEncoder.INSTANCE);
        encoderConfig.registerEncoder(FrameImpl.class, FrameEncoder.INSTANCE);
        // Exception gets its own encoder, separate from Thread, even though both carry frames. Its
        // causedBy field lets one exception contain another, so this single registration covers
        // every level of a cause chain.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.Execution.Exception.class, ExceptionEncoder.INSTANCE);
        encoderConfig.registerEncoder(ExceptionImpl.class, ExceptionEncoder.INSTANCE);
        // ApplicationExitInfo is declared directly under CrashAnalysisReport, not under Execution,
        // yet ExecutionEncoder writes an appExitInfo field. Registration is by class, not by
        // position, so a value of this type is encoded the same way wherever it appears.
        encoderConfig.registerEncoder(CrashAnalysisReport.ApplicationExitInfo.class, ApplicationExitInfoEncoder.INSTANCE);
        encoderConfig.registerEncoder(ApplicationExitInfoImpl.class, ApplicationExitInfoEncoder.INSTANCE);
        // BuildIdMappingForArch is the element level beneath ApplicationExitInfo's
        // buildIdMappingForArch field. It has to be registered as well, or elements of that type
        // would have no encoder.
        encoderConfig.registerEncoder(CrashAnalysisReport.ApplicationExitInfo.BuildIdMappingForArch.class, BuildIdMappingForArchEncoder.INSTANCE);
        encoderConfig.registerEncoder(BuildIdMappingForArchImpl.class, BuildIdMappingForArchEncoder.INSTANCE);
        // FilesPayload and its File entries form two levels. FilesPayloadEncoder adds a files
        // field, and each element whose class is File or FileImpl is written by FileEncoder.
        encoderConfig.registerEncoder(CrashAnalysisReport.FilesPayload.class, FilesPayloadEncoder.INSTANCE);
        encoderConfig.registerEncoder(FilesPayloadImpl.class, FilesPayloadEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.FilesPayload.File.class, FileEncoder.INSTANCE);
        encoderConfig.registerEncoder(FileImpl.class, FileEncoder.INSTANCE);
        // Custom attributes are flat key and value records with no nested model types, so their
        // encoder never descends further.
        encoderConfig.registerEncoder(CrashAnalysisReport.CustomAttribute.class, CustomAttributeEncoder.INSTANCE);
        encoderConfig.registerEncoder(CustomAttributeImpl.class, CustomAttributeEncoder.INSTANCE);
        // ApplicationEncoder writes both currentProcessDetails and appProcessDetails. When both
        // hold ProcessDetails, this one registration serves both fields.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Application.ProcessDetails.class, ProcessDetailsEncoder.INSTANCE);
        encoderConfig.registerEncoder(ProcessDetailsImpl.class, ProcessDetailsEncoder.INSTANCE);
        // Session.Event.Device is a different type from the report-level Device and has a separate
        // field set: battery, proximity, orientation and usage. Binding it to DeviceEncoder
        // instead would call getters that type does not declare, and the code would not compile.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Device.class, EventDeviceEncoder.INSTANCE);
        encoderConfig.registerEncoder(EventDeviceImpl.class, EventDeviceEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.Memory.class, MemoryEncoder.INSTANCE);
        encoderConfig.registerEncoder(MemoryImpl.class, MemoryEncoder.INSTANCE);
        // These three levels chain together. RolloutsState writes an assignments field, each
        // RolloutAssignment writes a rolloutVariant field, and RolloutVariant writes plain ids.
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.RolloutsState.class, RolloutsStateEncoder.INSTANCE);
        encoderConfig.registerEncoder(RolloutsStateImpl.class, RolloutsStateEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
        encoderConfig.registerEncoder(RolloutAssignmentImpl.class, RolloutAssignmentEncoder.INSTANCE);
        encoderConfig.registerEncoder(CrashAnalysisReport.Session.Event.RolloutAssignment.RolloutVariant.class, RolloutVariantEncoder.INSTANCE);
        encoderConfig.registerEncoder(RolloutVariantImpl.class, RolloutVariantEncoder.INSTANCE);
    }

    /**
     * Encodes the report-level app description as seven flat fields. Every descriptor and the
     * INSTANCE field are static constants, so one instance can serve concurrent encodes.
     */
    public static final class AppEncoder implements ObjectEncoder<CrashAnalysisReport.App> {
        public static final AppEncoder INSTANCE = new AppEncoder();
        /**
         * The string in each descriptor is the key that appears in the encoded output. Changing
         * the string changes the output format, while renaming the Java constant does not.
         */
        public static final FieldDescriptor NAME = FieldDescriptor.of("name");
        public static final FieldDescriptor VERSION = FieldDescriptor.of("version");
        public static final FieldDescriptor BUILD = FieldDescriptor.of("build");
        public static final FieldDescriptor CHANNEL = FieldDescriptor.of("channel");
        public static final FieldDescriptor DEBUGGABLE = FieldDescriptor.of("debuggable");
        public static final FieldDescriptor DEVELOPMENT_PLATFORM = FieldDescriptor.of("developmentPlatform");
        public static final FieldDescriptor DEVELOPMENT_PLATFORM_VERSION =
            FieldDescriptor.of("developmentPlatformVersion");

        /**
         * Fields are added one after another, and the streaming JSON form of the library writes
         * keys in call order. Reordering these calls therefore changes the text of the output but
         * not its content.
         */
        @Override
        public void encode(CrashAnalysisReport.App application, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            objectEncoderContext.add(NAME, application.getName());
            objectEncoderContext.add(VERSION, application.getVersion());
            objectEncoderContext.add(BUILD, application.getBuild());
            objectEncoderContext.add(CHANNEL, application.getChannel());
            objectEncoderContext.add(DEBUGGABLE, application.getDebuggable());
            objectEncoderContext.add(DEVELOPMENT_PLATFORM, application.getDevelopmentPlatform());
            objectEncoderContext.add(DEVELOPMENT_PLATFORM_VERSION, application.getDevelopmentPlatformVersion());
        }
    }

    /**
     * Encodes an event's application section. This is the widest fan-out point in the graph:
     * execution, process details, user and network are nested objects, each dispatched to its own
     * encoder.
     */
    public static final class ApplicationEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.Application> {
        public static final ApplicationEncoder INSTANCE = new ApplicationEncoder();
        public static final FieldDescriptor EXECUTION = FieldDescriptor.of("execution");
        public static final FieldDescriptor CUSTOM_ATTRIBUTES = FieldDescriptor.of("customAttributes");
        public static final FieldDescriptor INTERNAL_KEYS = FieldDescriptor.of("internalKeys");
        public static final FieldDescriptor BACKGROUND = FieldDescriptor.of("background");
        public static final FieldDescriptor CURRENT_PROCESS_DETAILS = FieldDescriptor.of("currentProcessDetails");
        public static final FieldDescriptor APP_PROCESS_DETAILS = FieldDescriptor.of("appProcessDetails");
        public static final FieldDescriptor UI_ORIENTATION = FieldDescriptor.of("uiOrientation");
        public static final FieldDescriptor USER = FieldDescriptor.of("user");
        public static final FieldDescriptor NETWORK = FieldDescriptor.of("network");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.Application application,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            // execution is a nested object, so the context runs ExecutionEncoder on it first. That
            // descends into threads and frames, and only then are the remaining application fields
            // written.
            objectEncoderContext.add(EXECUTION, application.getExecution());
            objectEncoderContext.add(CUSTOM_ATTRIBUTES, application.getCustomAttributes());
            // internalKeys is written as a separate field from customAttributes. The output keeps
            // the two apart even if both hold values of the same kind.
            objectEncoderContext.add(INTERNAL_KEYS, application.getInternalKeys());
            objectEncoderContext.add(BACKGROUND, application.getBackground());
            objectEncoderContext.add(CURRENT_PROCESS_DETAILS, application.getCurrentProcessDetails());
            objectEncoderContext.add(APP_PROCESS_DETAILS, application.getAppProcessDetails());
            objectEncoderContext.add(UI_ORIENTATION, application.getUiOrientation());
            // These are the same descriptor names as the report root's user and network. They sit
            // inside the application object, so they do not clash with the root keys.
            objectEncoderContext.add(USER, application.getUser());
            objectEncoderContext.add(NETWORK, application.getNetwork());
        }
    }

    /**
     * Encodes one architecture-specific build id entry as three flat fields. It is reached as an
     * element beneath ApplicationExitInfoEncoder.
     */
    public static final class BuildIdMappingForArchEncoder
        implements ObjectEncoder<CrashAnalysisReport.ApplicationExitInfo.BuildIdMappingForArch> {
        public static final BuildIdMappingForArchEncoder INSTANCE = new BuildIdMappingForArchEncoder();
        public static final FieldDescriptor ARCH = FieldDescriptor.of("arch");
        public static final FieldDescriptor LIBRARY_NAME = FieldDescriptor.of("libraryName");
        public static final FieldDescriptor BUILD_ID = FieldDescriptor.of("buildId");

        @Override
        public void encode(CrashAnalysisReport.ApplicationExitInfo.BuildIdMappingForArch buildIdMappingForArch,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(ARCH, buildIdMappingForArch.getArch());
            objectEncoderContext.add(LIBRARY_NAME, buildIdMappingForArch.getLibraryName());
            objectEncoderContext.add(BUILD_ID, buildIdMappingForArch.getBuildId());
        }
    }

    /**
     * Entry point for a whole report. Encoding one CrashAnalysisReport drives every other encoder
     * reached through its nested fields.
     */
    public static final class CrashAnalysisReportEncoder implements ObjectEncoder<CrashAnalysisReport> {
        public static final CrashAnalysisReportEncoder INSTANCE = new CrashAnalysisReportEncoder();
        /**
         * The fifteen descriptors below map one-to-one onto the fifteen add calls in encode.
         * Adding a field needs both a new descriptor and a matching call, or the value is never
         * written.
         */
        public static final FieldDescriptor PROTOCOL_VERSION = FieldDescriptor.of("protocolVersion");
        public static final FieldDescriptor PLATFORM = FieldDescriptor.of("platform");
        public static final FieldDescriptor EVENT_ID = FieldDescriptor.of("eventId");
        public static final FieldDescriptor UTDID = FieldDescriptor.of("utdid");
        public static final FieldDescriptor SESSION_ID = FieldDescriptor.of("sessionId");
        public static final FieldDescriptor UUID = FieldDescriptor.of("uuid");
        public static final FieldDescriptor SDK = FieldDescriptor.of("sdk");
        public static final FieldDescriptor APP = FieldDescriptor.of("app");
        public static final FieldDescriptor DEVICE = FieldDescriptor.of("device");
        public static final FieldDescriptor USER = FieldDescriptor.of("user");
        public static final FieldDescriptor NETWORK = FieldDescriptor.of("network");
        public static final FieldDescriptor EVENT_TIME = FieldDescriptor.of("eventTime");
        public static final FieldDescriptor CLIENT_TIME = FieldDescriptor.of("clientTime");
        public static final FieldDescriptor PAYLOAD = FieldDescriptor.of("payload");
        public static final FieldDescriptor SAMPLE_RATE = FieldDescriptor.of("sampleRate");

        @Override
        public void encode(CrashAnalysisReport report, ObjectEncoderContext objectEncoderContext) throws IOException {
            // Identifying fields come first, then the nested sdk, app, device, user and network
            // objects, then the times, the payload and the sample rate. With the JSON form, this
            // is the key order of the output.
            objectEncoderContext.add(PROTOCOL_VERSION, report.getProtocolVersion());
            objectEncoderContext.add(PLATFORM, report.getPlatform());
            objectEncoderContext.add(EVENT_ID, report.getEventId());
            objectEncoderContext.add(UTDID, report.getUtdid());
            objectEncoderContext.add(SESSION_ID, report.getSessionId());
            objectEncoderContext.add(UUID, report.getUuid());
            // From here to network, each value is a model object, so the context looks up its
            // encoder by runtime class. An unregistered class at this point makes the whole
            // report's encoding throw.
            objectEncoderContext.add(SDK, report.getSdk());
            objectEncoderContext.add(APP, report.getApp());
            objectEncoderContext.add(DEVICE, report.getDevice());
            objectEncoderContext.add(USER, report.getUser());
            objectEncoderContext.add(NETWORK, report.getNetwork());
            objectEncoderContext.add(EVENT_TIME, report.getEventTime());
            objectEncoderContext.add(CLIENT_TIME, report.getClientTime());
            // payload has no type-specific handling here. It is written by whatever encoder is
            // registered for its runtime class.
            objectEncoderContext.add(PAYLOAD, report.getPayload());
            objectEncoderContext.add(SAMPLE_RATE, report.getSampleRate());
        }
    }

    /**
     * Writes one attribute as a key field and a value field, with nothing nested.
     */
    public static final class CustomAttributeEncoder implements ObjectEncoder<CrashAnalysisReport.CustomAttribute> {
        public static final CustomAttributeEncoder INSTANCE = new CustomAttributeEncoder();
        public static final FieldDescriptor KEY = FieldDescriptor.of("key");
        public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

        @Override
        public void encode(CrashAnalysisReport.CustomAttribute customAttribute,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(KEY, customAttribute.getKey());
            objectEncoderContext.add(VALUE, customAttribute.getValue());
        }
    }

    /**
     * Encodes the report-level device as fifteen flat fields. Two of them come from boolean-style
     * is-getters, not get-getters.
     */
    public static final class DeviceEncoder implements ObjectEncoder<CrashAnalysisReport.Device> {
        public static final DeviceEncoder INSTANCE = new DeviceEncoder();
        public static final FieldDescriptor BRAND = FieldDescriptor.of("brand");
        public static final FieldDescriptor MODEL = FieldDescriptor.of("model");
        public static final FieldDescriptor OS = FieldDescriptor.of("os");
        public static final FieldDescriptor VERSION = FieldDescriptor.of("version");
        public static final FieldDescriptor LANGUAGE = FieldDescriptor.of("language");
        public static final FieldDescriptor RESOLUTION = FieldDescriptor.of("resolution");
        public static final FieldDescriptor ARCH = FieldDescriptor.of("arch");
        public static final FieldDescriptor CORES = FieldDescriptor.of("cores");
        public static final FieldDescriptor RAM = FieldDescriptor.of("ram");
        public static final FieldDescriptor DISK_SPACE = FieldDescriptor.of("diskSpace");
        public static final FieldDescriptor SIMULATOR = FieldDescriptor.of("simulator");
        public static final FieldDescriptor STATE = FieldDescriptor.of("state");
        public static final FieldDescriptor MANUFACTURER = FieldDescriptor.of("manufacturer");
        public static final FieldDescriptor MODEL_CLASS = FieldDescriptor.of("modelClass");
        public static final FieldDescriptor JAILBROKEN = FieldDescriptor.of("jailbroken");

        @Override
        public void encode(CrashAnalysisReport.Device device, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            objectEncoderContext.add(BRAND, device.getBrand());
            objectEncoderContext.add(MODEL, device.getModel());
            objectEncoderContext.add(OS, device.getOs());
            objectEncoderContext.add(VERSION, device.getVersion());
            objectEncoderContext.add(LANGUAGE, device.getLanguage());
            objectEncoderContext.add(RESOLUTION, device.getResolution());
            objectEncoderContext.add(ARCH, device.getArch());
            objectEncoderContext.add(CORES, device.getCores());
            objectEncoderContext.add(RAM, device.getRam());
            objectEncoderContext.add(DISK_SPACE, device.getDiskSpace());
            // The descriptor is named simulator while the getter is isSimulator. The output key
            // comes from the descriptor, not from the getter's name.
            objectEncoderContext.add(SIMULATOR, device.isSimulator());
            objectEncoderContext.add(STATE, device.getState());
            objectEncoderContext.add(MANUFACTURER, device.getManufacturer());
            objectEncoderContext.add(MODEL_CLASS, device.getModelClass());
            // jailbroken follows the same pattern as simulator: the key is taken from the
            // descriptor string.
            objectEncoderContext.add(JAILBROKEN, device.isJailbroken());
        }
    }

    /**
     * Encodes per-event device readings. It is registered for Session.Event.Device and its Impl,
     * not for the report-level Device.
     */
    public static final class EventDeviceEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.Device> {
        public static final EventDeviceEncoder INSTANCE = new EventDeviceEncoder();
        public static final FieldDescriptor BATTERY_LEVEL = FieldDescriptor.of("batteryLevel");
        public static final FieldDescriptor BATTERY_VELOCITY = FieldDescriptor.of("batteryVelocity");
        public static final FieldDescriptor PROXIMITY_ON = FieldDescriptor.of("proximityOn");
        public static final FieldDescriptor ORIENTATION = FieldDescriptor.of("orientation");
        public static final FieldDescriptor RAM_USED = FieldDescriptor.of("ramUsed");
        public static final FieldDescriptor DISK_USED = FieldDescriptor.of("diskUsed");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.Device device, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            objectEncoderContext.add(BATTERY_LEVEL, device.getBatteryLevel());
            objectEncoderContext.add(BATTERY_VELOCITY, device.getBatteryVelocity());
            // proximityOn comes from an is-getter, so the key is the descriptor's name rather than
            // a name derived from the getter.
            objectEncoderContext.add(PROXIMITY_ON, device.isProximityOn());
            objectEncoderContext.add(ORIENTATION, device.getOrientation());
            objectEncoderContext.add(RAM_USED, device.getRamUsed());
            objectEncoderContext.add(DISK_USED, device.getDiskUsed());
        }
    }

    /**
     * Encodes one exception. It may re-enter itself through causedBy, so one call can write a
     * chain of nested exception objects.
     */
    public static final class ExceptionEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.Application.Execution.Exception> {
        public static final ExceptionEncoder INSTANCE = new ExceptionEncoder();
        public static final FieldDescriptor TYPE = FieldDescriptor.of("type");
        public static final FieldDescriptor REASON = FieldDescriptor.of("reason");
        public static final FieldDescriptor FRAMES = FieldDescriptor.of("frames");
        public static final FieldDescriptor CAUSED_BY = FieldDescriptor.of("causedBy");
        public static final FieldDescriptor OVERFLOW_COUNT = FieldDescriptor.of("overflowCount");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.Application.Execution.Exception exception,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(TYPE, exception.getType());
            objectEncoderContext.add(REASON, exception.getReason());
            // frames goes through the same context dispatch as ThreadEncoder's frames. Frame
            // elements are therefore written by FrameEncoder in both places.
            objectEncoderContext.add(FRAMES, exception.getFrames());
            // When causedBy holds another Exception, the context runs this encoder again for it.
            // Encoding recurses once per level of the cause chain and produces one nested causedBy
            // object per level.
            objectEncoderContext.add(CAUSED_BY, exception.getCausedBy());
            // overflowCount is written after the nested cause. With the JSON form it appears after
            // the whole causedBy subtree.
            objectEncoderContext.add(OVERFLOW_COUNT, exception.getOverflowCount());
        }
    }

    /**
     * Encodes an execution with four nested parts. Each part is dispatched by class to its
     * registered encoder.
     */
    public static final class ExecutionEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.Application.Execution> {
        public static final ExecutionEncoder INSTANCE = new ExecutionEncoder();
        public static final FieldDescriptor THREADS = FieldDescriptor.of("threads");
        public static final FieldDescriptor EXCEPTION = FieldDescriptor.of("exception");
        public static final FieldDescriptor APP_EXIT_INFO = FieldDescriptor.of("appExitInfo");
        public static final FieldDescriptor NDK_PAYLOAD = FieldDescriptor.of("ndkPayload");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.Application.Execution execution,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            // threads is written first and in full, including every frame of every thread, before
            // exception starts.
            objectEncoderContext.add(THREADS, execution.getThreads());
            objectEncoderContext.add(EXCEPTION, execution.getException());
            // appExitInfo is reached here even though its type is declared at report level. It
            // works because the registration is by class.
            objectEncoderContext.add(APP_EXIT_INFO, execution.getAppExitInfo());
            objectEncoderContext.add(NDK_PAYLOAD, execution.getNdkPayload());
        }
    }

    /**
     * Writes one file entry as a filename and its contents.
     */
    public static final class FileEncoder
        implements ObjectEncoder<CrashAnalysisReport.FilesPayload.File> {
        public static final FileEncoder INSTANCE = new FileEncoder();
        public static final FieldDescriptor FILENAME = FieldDescriptor.of("filename");
        public static final FieldDescriptor CONTENTS = FieldDescriptor.of("contents");

        @Override
        public void encode(CrashAnalysisReport.FilesPayload.File ndkPayloadFile,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(FILENAME, ndkPayloadFile.getFilename());
            // The contents value is handed to the context as-is. How it appears depends on the
            // context's handling of that value's type, not on this encoder.
            objectEncoderContext.add(CONTENTS, ndkPayloadFile.getContents());
        }
    }

    /**
     * Encodes a payload of files together with an orgId. Its files field fans out to FileEncoder,
     * one call per File element.
     */
    public static final class FilesPayloadEncoder
        implements ObjectEncoder<CrashAnalysisReport.FilesPayload> {
        public static final FilesPayloadEncoder INSTANCE = new FilesPayloadEncoder();
        public static final FieldDescriptor FILES = FieldDescriptor.of("files");
        public static final FieldDescriptor ORG_ID = FieldDescriptor.of("orgId");

        @Override
        public void encode(CrashAnalysisReport.FilesPayload ndkPayload, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            objectEncoderContext.add(FILES, ndkPayload.getFiles());
            // orgId is written after the files field. With the JSON form it follows the whole
            // files array in the output.
            objectEncoderContext.add(ORG_ID, ndkPayload.getOrgId());
        }
    }

    /**
     * Encodes one stack frame as five flat fields. It is the deepest level of the execution
     * subtree.
     */
    public static final class FrameEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame> {
        public static final FrameEncoder INSTANCE = new FrameEncoder();
        public static final FieldDescriptor PC = FieldDescriptor.of("pc");
        public static final FieldDescriptor SYMBOL = FieldDescriptor.of("symbol");
        public static final FieldDescriptor FILE = FieldDescriptor.of("file");
        public static final FieldDescriptor OFFSET = FieldDescriptor.of("offset");
        public static final FieldDescriptor IMPORTANCE = FieldDescriptor.of("importance");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.Application.Execution.Thread.Frame frame,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(PC, frame.getPc());
            objectEncoderContext.add(SYMBOL, frame.getSymbol());
            objectEncoderContext.add(FILE, frame.getFile());
            objectEncoderContext.add(OFFSET, frame.getOffset());
            // importance appears both here and in ThreadEncoder and ProcessDetailsEncoder. Each is
            // a separate descriptor scoped to its own object, so the keys do not collide.
            objectEncoderContext.add(IMPORTANCE, frame.getImportance());
        }
    }

    /**
     * Encodes one session event. It sits between SessionEncoder's events field and the
     * application, device, memory and rollouts subtrees.
     */
    public static final class EventEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event> {
        public static final EventEncoder INSTANCE = new EventEncoder();
        public static final FieldDescriptor TIMESTAMP = FieldDescriptor.of("timestamp");
        public static final FieldDescriptor TYPE = FieldDescriptor.of("type");
        public static final FieldDescriptor APP = FieldDescriptor.of("app");
        public static final FieldDescriptor DEVICE = FieldDescriptor.of("device");
        public static final FieldDescriptor MEMORY = FieldDescriptor.of("memory");
        public static final FieldDescriptor LOGCAT = FieldDescriptor.of("logcat");
        public static final FieldDescriptor ROLLOUTS = FieldDescriptor.of("rollouts");

        @Override
        public void encode(CrashAnalysisReport.Session.Event event, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            objectEncoderContext.add(TIMESTAMP, event.getTimestamp());
            objectEncoderContext.add(TYPE, event.getType());
            // app is an Application, so the context runs ApplicationEncoder here, and its subtree
            // is complete before device is written.
            objectEncoderContext.add(APP, event.getApp());
            // This device belongs to the event and is dispatched by class to EventDeviceEncoder,
            // not to the report-level DeviceEncoder.
            objectEncoderContext.add(DEVICE, event.getDevice());
            objectEncoderContext.add(MEMORY, event.getMemory());
            objectEncoderContext.add(LOGCAT, event.getLogcat());
            // rollouts leads into RolloutsStateEncoder, which writes the assignments and, through
            // them, the rollout variants.
            objectEncoderContext.add(ROLLOUTS, event.getRollouts());
        }
    }

    /**
     * Encodes a session log as a single content field.
     */
    public static final class LogEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Log> {
        public static final LogEncoder INSTANCE = new LogEncoder();
        public static final FieldDescriptor CONTENT = FieldDescriptor.of("content");

        @Override
        public void encode(CrashAnalysisReport.Session.Log log, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            objectEncoderContext.add(CONTENT, log.getContent());
        }
    }

    /**
     * Encodes a memory snapshot as sixteen flat fields. The dalvik, native and other groups share
     * a pattern of private dirty, pss and shared dirty, followed by a memoryStat field and six
     * totals.
     */
    public static final class MemoryEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.Memory> {
        public static final MemoryEncoder INSTANCE = new MemoryEncoder();
        public static final FieldDescriptor DALVIK_PRIVATE_DIRTY = FieldDescriptor.of("dalvikPrivateDirty");
        public static final FieldDescriptor DALVIK_PSS = FieldDescriptor.of("dalvikPss");
        public static final FieldDescriptor DALVIK_SHARED_DIRTY = FieldDescriptor.of("dalvikSharedDirty");
        public static final FieldDescriptor NATIVE_PRIVATE_DIRTY = FieldDescriptor.of("nativePrivateDirty");
        public static final FieldDescriptor NATIVE_PSS = FieldDescriptor.of("nativePss");
        public static final FieldDescriptor NATIVE_SHARED_DIRTY = FieldDescriptor.of("nativeSharedDirty");
        public static final FieldDescriptor OTHER_PRIVATE_DIRTY = FieldDescriptor.of("otherPrivateDirty");
        public static final FieldDescriptor OTHER_PSS = FieldDescriptor.of("otherPss");
        public static final FieldDescriptor OTHER_SHARED_DIRTY = FieldDescriptor.of("otherSharedDirty");
        public static final FieldDescriptor MEMORY_STAT = FieldDescriptor.of("memoryStat");
        public static final FieldDescriptor TOTAL_SWAPPABLE_PSS = FieldDescriptor.of("totalSwappablePss");
        public static final FieldDescriptor TOTAL_SHARED_DIRTY = FieldDescriptor.of("totalSharedDirty");
        public static final FieldDescriptor TOTAL_SHARED_CLEAN = FieldDescriptor.of("totalSharedClean");
        public static final FieldDescriptor TOTAL_PSS = FieldDescriptor.of("totalPss");
        public static final FieldDescriptor TOTAL_PRIVATE_DIRTY = FieldDescriptor.of("totalPrivateDirty");
        public static final FieldDescriptor TOTAL_PRIVATE_CLEAN = FieldDescriptor.of("totalPrivateClean");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.Memory memory,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            // Each call pairs a descriptor with the getter of the same name. The two must stay in
            // step when fields are added or removed.
            objectEncoderContext.add(DALVIK_PRIVATE_DIRTY, memory.getDalvikPrivateDirty());
            objectEncoderContext.add(DALVIK_PSS, memory.getDalvikPss());
            objectEncoderContext.add(DALVIK_SHARED_DIRTY, memory.getDalvikSharedDirty());
            objectEncoderContext.add(NATIVE_PRIVATE_DIRTY, memory.getNativePrivateDirty());
            objectEncoderContext.add(NATIVE_PSS, memory.getNativePss());
            objectEncoderContext.add(NATIVE_SHARED_DIRTY, memory.getNativeSharedDirty());
            objectEncoderContext.add(OTHER_PRIVATE_DIRTY, memory.getOtherPrivateDirty());
            objectEncoderContext.add(OTHER_PSS, memory.getOtherPss());
            objectEncoderContext.add(OTHER_SHARED_DIRTY, memory.getOtherSharedDirty());
            // memoryStat is the one field in this encoder that breaks the dalvik, native and other
            // naming pattern. It is still added like the others.
            objectEncoderContext.add(MEMORY_STAT, memory.getMemoryStat());
            // The totals are written after memoryStat, so with the JSON form they close the memory
            // object.
            objectEncoderContext.add(TOTAL_SWAPPABLE_PSS, memory.getTotalSwappablePss());
            objectEncoderContext.add(TOTAL_SHARED_DIRTY, memory.getTotalSharedDirty());
            objectEncoderContext.add(TOTAL_SHARED_CLEAN, memory.getTotalSharedClean());
            objectEncoderContext.add(TOTAL_PSS, memory.getTotalPss());
            objectEncoderContext.add(TOTAL_PRIVATE_DIRTY, memory.getTotalPrivateDirty());
            objectEncoderContext.add(TOTAL_PRIVATE_CLEAN, memory.getTotalPrivateClean());
        }
    }

    /**
     * Encodes network info as carrier and access. It serves both the report root and an event's
     * application.
     */
    public static final class NetworkEncoder implements ObjectEncoder<CrashAnalysisReport.Network> {
        public static final NetworkEncoder INSTANCE = new NetworkEncoder();
        public static final FieldDescriptor CARRIER = FieldDescriptor.of("carrier");
        public static final FieldDescriptor ACCESS = FieldDescriptor.of("access");

        @Override
        public void encode(CrashAnalysisReport.Network network,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(CARRIER, network.getCarrier());
            objectEncoderContext.add(ACCESS, network.getAccess());
        }
    }

    /**
     * Encodes a process entry with its name, pid, importance and default flag, all flat fields.
     */
    public static final class ProcessDetailsEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.Application.ProcessDetails> {
        public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();
        public static final FieldDescriptor PROCESS_NAME = FieldDescriptor.of("processName");
        public static final FieldDescriptor PID = FieldDescriptor.of("pid");
        public static final FieldDescriptor IMPORTANCE = FieldDescriptor.of("importance");
        public static final FieldDescriptor DEFAULT_PROCESS = FieldDescriptor.of("defaultProcess");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.Application.ProcessDetails processDetails,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(PROCESS_NAME, processDetails.getProcessName());
            objectEncoderContext.add(PID, processDetails.getPid());
            objectEncoderContext.add(IMPORTANCE, processDetails.getImportance());
            // defaultProcess comes from an is-getter. The key is the descriptor's string, not a
            // name derived from the getter.
            objectEncoderContext.add(DEFAULT_PROCESS, processDetails.isDefaultProcess());
        }
    }

    /**
     * Encodes one rollout assignment. Its first field is a nested variant object, and the rest are
     * flat parameter fields.
     */
    public static final class RolloutAssignmentEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.RolloutAssignment> {
        public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
        public static final FieldDescriptor ROLLOUT_VARIANT = FieldDescriptor.of("rolloutVariant");
        public static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
        public static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
        public static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.RolloutAssignment rolloutAssignment,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            // rolloutVariant is dispatched to RolloutVariantEncoder and written in full before
            // parameterKey.
            objectEncoderContext.add(ROLLOUT_VARIANT, rolloutAssignment.getRolloutVariant());
            objectEncoderContext.add(PARAMETER_KEY, rolloutAssignment.getParameterKey());
            objectEncoderContext.add(PARAMETER_VALUE, rolloutAssignment.getParameterValue());
            objectEncoderContext.add(TEMPLATE_VERSION, rolloutAssignment.getTemplateVersion());
        }
    }

    /**
     * Encodes a rollout variant as two id fields, the innermost level of the rollouts subtree.
     */
    public static final class RolloutVariantEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.RolloutAssignment.RolloutVariant> {
        public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
        public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
        public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.RolloutAssignment.RolloutVariant rolloutVariant,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(ROLLOUT_ID, rolloutVariant.getRolloutId());
            objectEncoderContext.add(VARIANT_ID, rolloutVariant.getVariantId());
        }
    }

    /**
     * Encodes the rollout state as a single list-valued field.
     */
    public static final class RolloutsStateEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.RolloutsState> {
        public static final RolloutsStateEncoder INSTANCE = new RolloutsStateEncoder();
        public static final FieldDescriptor ASSIGNMENTS = FieldDescriptor.of("assignments");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.RolloutsState rolloutsState,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            // The key is assignments while the getter is getRolloutAssignments. A reader of the
            // output sees only the shorter descriptor name.
            objectEncoderContext.add(ASSIGNMENTS, rolloutsState.getRolloutAssignments());
        }
    }

    /**
     * Encodes the sdk name and version as two flat fields at the report root.
     */
    public static final class SdkEncoder implements ObjectEncoder<CrashAnalysisReport.Sdk> {
        public static final SdkEncoder INSTANCE = new SdkEncoder();
        public static final FieldDescriptor NAME = FieldDescriptor.of("name");
        public static final FieldDescriptor VERSION = FieldDescriptor.of("version");

        @Override
        public void encode(CrashAnalysisReport.Sdk sdk, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            objectEncoderContext.add(NAME, sdk.getName());
            objectEncoderContext.add(VERSION, sdk.getVersion());
        }
    }

    /**
     * Encodes a session with its identifier, times, crash flag, log and events. Its events field
     * leads into EventEncoder, one call per event.
     */
    public static final class SessionEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session> {
        public static final SessionEncoder INSTANCE = new SessionEncoder();
        public static final FieldDescriptor IDENTIFIER = FieldDescriptor.of("identifier");
        public static final FieldDescriptor STARTED_AT = FieldDescriptor.of("startedAt");
        public static final FieldDescriptor ENDED_AT = FieldDescriptor.of("endedAt");
        public static final FieldDescriptor CRASHED = FieldDescriptor.of("crashed");
        public static final FieldDescriptor LOG = FieldDescriptor.of("log");
        public static final FieldDescriptor EVENTS = FieldDescriptor.of("events");

        @Override
        public void encode(CrashAnalysisReport.Session session, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            // The identifier is passed as UTF-8 bytes, not as a String. The context's byte-array
            // handling therefore decides how it appears in the output.
            objectEncoderContext.add(IDENTIFIER, session.getIdentifierUtf8Bytes());
            objectEncoderContext.add(STARTED_AT, session.getStartedAt());
            objectEncoderContext.add(ENDED_AT, session.getEndedAt());
            // crashed comes from an is-getter. The key is the descriptor string crashed.
            objectEncoderContext.add(CRASHED, session.isCrashed());
            // log is a nested Log and is written by LogEncoder as a single content field.
            objectEncoderContext.add(LOG, session.getLog());
            objectEncoderContext.add(EVENTS, session.getEvents());
        }
    }

    /**
     * Encodes a thread as its name, its importance and its frames.
     */
    public static final class ThreadEncoder
        implements ObjectEncoder<CrashAnalysisReport.Session.Event.Application.Execution.Thread> {
        public static final ThreadEncoder INSTANCE = new ThreadEncoder();
        public static final FieldDescriptor NAME = FieldDescriptor.of("name");
        public static final FieldDescriptor IMPORTANCE = FieldDescriptor.of("importance");
        public static final FieldDescriptor FRAMES = FieldDescriptor.of("frames");

        @Override
        public void encode(CrashAnalysisReport.Session.Event.Application.Execution.Thread thread,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(NAME, thread.getName());
            objectEncoderContext.add(IMPORTANCE, thread.getImportance());
            // frames is written last. With the JSON form, the thread object ends with the full
            // frame list produced by FrameEncoder.
            objectEncoderContext.add(FRAMES, thread.getFrames());
        }
    }

    /**
     * Encodes exit details as eight flat fields followed by one nested mapping field. The same
     * output results whether the value is reached from the report or from an execution's
     * appExitInfo.
     */
    public static final class ApplicationExitInfoEncoder
        implements ObjectEncoder<CrashAnalysisReport.ApplicationExitInfo> {
        public static final ApplicationExitInfoEncoder INSTANCE = new ApplicationExitInfoEncoder();
        public static final FieldDescriptor PID = FieldDescriptor.of("pid");
        public static final FieldDescriptor PROCESS_NAME = FieldDescriptor.of("processName");
        public static final FieldDescriptor REASON_CODE = FieldDescriptor.of("reasonCode");
        public static final FieldDescriptor IMPORTANCE = FieldDescriptor.of("importance");
        public static final FieldDescriptor PSS = FieldDescriptor.of("pss");
        public static final FieldDescriptor RSS = FieldDescriptor.of("rss");
        public static final FieldDescriptor TIMESTAMP = FieldDescriptor.of("timestamp");
        public static final FieldDescriptor TRACE_FILE = FieldDescriptor.of("traceFile");
        public static final FieldDescriptor BUILD_ID_MAPPING_FOR_ARCH =
            FieldDescriptor.of("buildIdMappingForArch");

        @Override
        public void encode(CrashAnalysisReport.ApplicationExitInfo applicationExitInfo,
                           ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(PID, applicationExitInfo.getPid());
            objectEncoderContext.add(PROCESS_NAME, applicationExitInfo.getProcessName());
            objectEncoderContext.add(REASON_CODE, applicationExitInfo.getReasonCode());
            objectEncoderContext.add(IMPORTANCE, applicationExitInfo.getImportance());
            objectEncoderContext.add(PSS, applicationExitInfo.getPss());
            objectEncoderContext.add(RSS, applicationExitInfo.getRss());
            objectEncoderContext.add(TIMESTAMP, applicationExitInfo.getTimestamp());
            objectEncoderContext.add(TRACE_FILE, applicationExitInfo.getTraceFile());
            // buildIdMappingForArch is added last. Its elements go through
            // BuildIdMappingForArchEncoder, so the architecture mappings close the exit-info
            // object.
            objectEncoderContext.add(BUILD_ID_MAPPING_FOR_ARCH, applicationExitInfo.getBuildIdMappingForArch());
        }
    }

    /**
     * Encodes a user as an id and a nick, both flat fields.
     */
    public static final class UserEncoder implements ObjectEncoder<CrashAnalysisReport.User> {
        public static final UserEncoder INSTANCE = new UserEncoder();
        public static final FieldDescriptor ID = FieldDescriptor.of("id");
        public static final FieldDescriptor NICK = FieldDescriptor.of("nick");

        @Override
        public void encode(CrashAnalysisReport.User application, ObjectEncoderContext objectEncoderContext)
            throws IOException {
            objectEncoderContext.add(ID, application.getId());
            objectEncoderContext.add(NICK, application.getNick());
        }
    }

}
