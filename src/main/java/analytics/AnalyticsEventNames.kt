/*
 * Maps event classes to the display names that analytics reports them under, as one read-only map
 * built once at load time. Lookups go by exact KClass, so a class with no entry yields null from
 * get, and only the class itself matches its key. Several classes share one name, so the names
 * cannot be turned back into a single class. For example, "Submitted Form" comes from
 * SubmittedScreenFormEvent, ScreenResultEvent, FormSubmittedEvent and SubmittedVoucherFormEvent.
 * "Tapped Button", "Viewed Map", "Navigated Back", "Uploaded", "Abandoned Screen" and "Vehicle
 * Bluetooth connect" each come from two classes.
 */
package analytics

import booking.CancelledBookingEvent
import booking.ExpiredBookingEvent
import booking.StartedTripEvent
import document.AddedDocumentEvent
import document.DocumentAbandonedEvent
import document.DocumentNavigatedBackEvent
import document.DocumentUploadedEvent
import document.EditDocumentationEvent
import document.UploadedEvent
import error.BluetoothConnectionFailedEvent
import error.BluetoothTurnedOffEvent
import error.LockUnlockErrorEvent
import error.TooFarFromVehicleEvent
import app.analytics.event.BoxSelectedEvent
import app.analytics.event.BoxViewedEvent
import app.analytics.event.LoadingScreenEvent
import app.analytics.event.NavigatedBackEvent
import app.analytics.event.ScreenAppearedEvent
import app.analytics.event.ScreenClosedEvent
import app.analytics.event.ScreenDismissedEvent
import app.analytics.event.ScreenEvent
import app.analytics.event.ScreenOpenedEvent
import app.analytics.event.ScreenResultEvent
import app.analytics.event.ScreenViewedEvent
import app.analytics.event.SubmittedVoucherFormEvent
import app.analytics.event.UrlOpenedEvent
import app.analytics.event.UserTapsOnEvent
import form.FormSubmittedEvent
import kotlin.reflect.KClass
import lock.LockCarEvent
import lock.UnlockCarEvent
import map.ViewedMapEvent
import onboarding.NextOnboardingScreenEvent
import onboarding.ShowOnboardingEvent
import photo.FinishedWithoutPhotoEvent
import photo.UploadSuccessfulEvent
import review.ViewedReviewDialogEvent
import screen.LoadedScreenEvent
import screen.SubmittedScreenFormEvent
import signup.AcceptedMarketingEvent
import signup.AcceptedPrivacyPolicyEvent
import signup.AcceptedTermsEvent
import signup.SelectedCallingCodeEvent
import tracking.TrackingEvent
import trip.BookedScooterEvent
import trip.FinishedTripEvent
import trip.OpenedExternalNavigationEvent
import trip.PausedTripEvent
import trip.ResumedTripEvent
import trip.VehicleBluetoothCommandEvent
import trip.VehicleBluetoothConnectEvent
import trip.VehicleBluetoothConnectedEvent
import vehicle.BookingOptionTappedEvent
import vehicle.LinkedVehicleEvent
import vehicle.UnlinkedVehicleEvent
import vehicle.VehicleMapViewedEvent

/**
 * Built with mapOf, so iteration follows the order of the entries below. Each key appears once
 * here; if a class were listed twice, the later pair would replace the earlier one without
 * warning. A new event needs its own entry here or it has no name, and reusing an existing string
 * merges its counts with those classes in any report keyed by name. Names are kept exactly as
 * written, including spacing, capitals and punctuation such as "Tapped on a Booking-Option", since
 * any change produces a new event name.
 */
val eventNames: Map<KClass<*>, String> = mapOf(
    CancelledBookingEvent::class to "Cancelled Booking",
    ScreenViewedEvent::class to "Abandoned Screen",
    BookedScooterEvent::class to "Booked Scooter",
    ExpiredBookingEvent::class to "Expired Booking",
    OpenedExternalNavigationEvent::class to "Opened External Navigation",
    FinishedTripEvent::class to "Finished Trip",
    LoadingScreenEvent::class to "Lazy Loading",
    LinkedVehicleEvent::class to "Linked Vehicle",
    LoadedScreenEvent::class to "Loaded Screen",
    ScreenOpenedEvent::class to "Logged Out",
    AcceptedMarketingEvent::class to "Accepted Marketing Communications",
    VehicleMapViewedEvent::class to "Viewed Map",
    BookingOptionTappedEvent::class to "Tapped on a Booking-Option",
    NavigatedBackEvent::class to "Navigated Back",
    UrlOpenedEvent::class to "Opened External Link",
    PausedTripEvent::class to "Paused Trip",
    SubmittedScreenFormEvent::class to "Submitted Form",
    AcceptedPrivacyPolicyEvent::class to "User Accepts Privacy Policy",
    DocumentAbandonedEvent::class to "Abandoned Screen",
    AddedDocumentEvent::class to "Added Document",
    ScreenResultEvent::class to "Submitted Form",
    FormSubmittedEvent::class to "Submitted Form",
    DocumentNavigatedBackEvent::class to "Navigated Back",
    UploadedEvent::class to "Uploaded",
    DocumentUploadedEvent::class to "Uploaded",
    ResumedTripEvent::class to "Resumed Trip",
    SelectedCallingCodeEvent::class to "Selected Calling Code",
    StartedTripEvent::class to "Started Trip",
    AcceptedTermsEvent::class to "User Accepts Terms & Conditions",
    UnlinkedVehicleEvent::class to "Unlinked Vehicle",
    BoxViewedEvent::class to "Checked Box",
    ScreenDismissedEvent::class to "Viewed Screen",
    UserTapsOnEvent::class to "Tapped Button",
    BoxSelectedEvent::class to "Unchecked Box",
    ViewedMapEvent::class to "Viewed Map",
    ScreenClosedEvent::class to "Settings",
    LockCarEvent::class to "Lock Car",
    UnlockCarEvent::class to "Unlock Car",
    TooFarFromVehicleEvent::class to "Error Pop-up - To far from vehicle",
    BluetoothTurnedOffEvent::class to "Error Pop-up - Bluetooth turned off",
    BluetoothConnectionFailedEvent::class to "Error Pop-up - Bluetooth connection failed",
    LockUnlockErrorEvent::class to "General error - Lock/Unlock car",
    ShowOnboardingEvent::class to "Show Onboarding",
    NextOnboardingScreenEvent::class to "Next Onboarding Screen",
    UploadSuccessfulEvent::class to "Upload Successful",
    FinishedWithoutPhotoEvent::class to "Finished Without Photo",
    ViewedReviewDialogEvent::class to "Viewed Review Dialog",
    VehicleBluetoothCommandEvent::class to "Vehicle Bluetooth command",
    VehicleBluetoothConnectEvent::class to "Vehicle Bluetooth connect",
    VehicleBluetoothConnectedEvent::class to "Vehicle Bluetooth connect",
    ScreenEvent::class to "Account Deleted",
    ScreenAppearedEvent::class to "Unlink RFID Card",
    EditDocumentationEvent::class to "Edit documentation",
    TrackingEvent::class to "Tapped Button",
    SubmittedVoucherFormEvent::class to "Submitted Form",
)
