/*
 * Fills a Kodein DI container with the app's data sources, repositories, shared state flows, one
 * configuration flag and its use cases. Bindings come in two kinds: a provider builds a fresh
 * object on every request, while a singleton builds one object on first request and hands that
 * same object back afterwards within the container. Most bindings use new(::Ctor), which has
 * Kodein resolve each constructor parameter by type from this same container, so the order of the
 * bind calls does not matter as long as every needed type is bound before something is retrieved.
 * Resolving the isWemove flag reads a Context from the container, so a Context binding must be
 * present there.
 */
package app.di3

import android.content.Context
import app.datasource.AuthDataSource
import app.datasource.AuthDataSourceImpl
import app.datasource.AuthServicesDataSource
import app.datasource.AuthServicesDataSourceImpl
import app.datasource.PrivacyDataSource
import app.datasource.PrivacyDataSourceImpl
import app.datasource.ProjectDataSource
import app.datasource.ProjectDataSourceImpl
import app.datasource.ProjectServiceDataSource
import app.datasource.ProjectServiceDataSourceImpl
import app.datasource.ServiceDataSource
import app.datasource.ServiceDataSourceImpl
import app.datasource.SessionDataSource
import app.datasource.SessionDataSourceImpl
import app.datasource.SettingsDataSource
import app.datasource.SettingsDataSourceImpl
import app.datasource.SuspendSessionDataSource
import app.datasource.SuspendSessionDataSourceImpl
import app.datasource.UserServiceDataSource
import app.datasource.UserServiceDataSourceImpl
import app.datasource.VehicleDataSource
import app.datasource.VehicleDataSourceImpl
import app.datasource.VehicleOptionsDataSource
import app.datasource.VehicleOptionsDataSourceImpl
import app.auth.persistence.GetMainStateUseCase
import app.auth.persistence.ResetAppDataUseCase
import app.auth.persistence.VehicleAccessUseCase
import app.auth.persistence.VehicleStateUseCase
import app.auth.request.TripEvent
import app.model.SignedInState
import app.repository.AuthRepository
import app.repository.AuthRepositoryImpl
import app.repository.PrivacyRepository
import app.repository.PrivacyRepositoryImpl
import app.repository.ProjectRepository
import app.repository.ProjectRepositoryImpl
import app.repository.ServiceRepository
import app.repository.ServiceRepositoryImpl
import app.repository.SessionRepository
import app.repository.SessionRepositoryImpl
import app.repository.SuspendSessionRepository
import app.repository.SuspendSessionRepositoryImpl
import app.repository.UserServiceDataRepository
import app.repository.UserServiceRepository
import app.repository.UserServiceRepositoryImpl
import app.repository.UserServiceRepositoryImpl2
import app.state.MainStateManager
import app.state.MainStateResettable
import app.state.VehicleOptionsRepository
import app.state.VehicleOptionsRepositoryImpl
import app.state.VehicleRepository
import app.state.VehicleRepositoryImpl
import app.usecase.AcceptPrivacyPolicyUseCase
import app.usecase.ClearSessionUseCase
import app.usecase.DeleteAccountUseCase
import app.usecase.GetAuthStateUseCase
import app.usecase.GetPrivacySettingsUseCase
import app.usecase.GetProjectUseCase
import app.usecase.GetProjectsUseCase
import app.usecase.GetServiceUseCase
import app.usecase.GetServicesUseCase
import app.usecase.GetSessionUseCase
import app.usecase.GetSettingsUseCase
import app.usecase.GetUserUseCase
import app.usecase.LoginUseCase
import app.usecase.LogoutUseCase
import app.usecase.ObserveSessionUseCase
import app.usecase.RefreshTokenUseCase
import app.usecase.RefreshUserServiceUseCase
import app.usecase.ResumeSessionUseCase
import app.usecase.SelectUserServiceUseCase
import app.usecase.SelectedUserServiceStreamUseCase
import app.usecase.SuspendSessionUseCase
import app.usecase.UpdatePrivacySettingsUseCase
import app.usecase.UpdateSettingsUseCase
import app.usecase.UserServicesStreamUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.new
import org.kodein.di.provider
import org.kodein.di.singleton
import seat.code.emobility.R

/**
 * Because the object is a function from DI.Builder to Unit, it can be called with a builder or
 * passed anywhere such a function is expected, and it registers every binding below in one step.
 */
internal object BindingsInitializer : (DI.Builder) -> Unit {
    override fun invoke(builder: DI.Builder) {
        with(builder) {
            // Data sources are providers, so each consumer gets its own instance and no two
            // consumers share in-memory state held inside a data source.
            bind<AuthDataSource>() with provider { new(::AuthDataSourceImpl) }
            bind<ProjectDataSource>() with provider { new(::ProjectDataSourceImpl) }
            bind<SuspendSessionDataSource>() with provider { new(::SuspendSessionDataSourceImpl) }
            bind<SessionDataSource>() with provider { new(::SessionDataSourceImpl) }
            bind<UserServiceDataSource>() with provider { new(::UserServiceDataSourceImpl) }
            bind<ServiceDataSource>() with provider { new(::ServiceDataSourceImpl) }
            bind<PrivacyDataSource>() with provider { new(::PrivacyDataSourceImpl) }
            bind<SettingsDataSource>() with provider { new(::SettingsDataSourceImpl) }
            bind<AuthServicesDataSource>() with provider { new(::AuthServicesDataSourceImpl) }
            bind<ProjectServiceDataSource>() with provider { new(::ProjectServiceDataSourceImpl) }
            bind<VehicleOptionsDataSource>() with provider { new(::VehicleOptionsDataSourceImpl) }
            bind<VehicleDataSource>() with provider { new(::VehicleDataSourceImpl) }

            bind<AuthRepository>() with provider { new(::AuthRepositoryImpl) }
            bind<ProjectRepository>() with provider { new(::ProjectRepositoryImpl) }
            bind<SuspendSessionRepository>() with provider { new(::SuspendSessionRepositoryImpl) }
            // Shared state and the repositories built on it live once per container
            bind<MutableStateFlow<SignedInState>>() with singleton { MutableStateFlow<SignedInState>(SignedInState.SignedOut) }
            // Singleton means one instance per container. The signed-in state flow bound just
            // above is the one SessionRepositoryImpl seeds from the stored session.
            bind<SessionRepository>() with singleton { new(::SessionRepositoryImpl) }
            // The three instance() calls each resolve by the matching constructor parameter type
            // of UserServiceRepositoryImpl2, so each of those types needs exactly one untagged
            // binding in the container.
            bind<UserServiceRepository>() with singleton { UserServiceRepositoryImpl2(instance(), instance(), instance()) }
            // This binding uses a different implementation class from the one above, so these are
            // two separate singletons, and state held in one is not visible through the other.
            bind<UserServiceDataRepository>() with singleton { new(::UserServiceRepositoryImpl) }
            // These repositories are providers and are rebuilt for each injection, so any cache
            // inside them lasts only as long as the consumer that received it.
            bind<ServiceRepository>() with provider { new(::ServiceRepositoryImpl) }
            bind<PrivacyRepository>() with provider { new(::PrivacyRepositoryImpl) }
            // A singleton flow that starts at Unspecified and is shared by everyone who injects
            // MutableStateFlow<TripEvent>, so a value set by one holder reaches all collectors. As
            // with any StateFlow, setting a value equal to the current one emits nothing.
            bind<MutableStateFlow<TripEvent>>() with singleton { MutableStateFlow<TripEvent>(TripEvent.Unspecified) }
            // The binding is registered only under MainStateResettable, so a request for
            // MainStateManager by its concrete type does not match it. Because it is a singleton,
            // a reset affects the one manager that every consumer shares.
            bind<MainStateResettable>() with singleton { new(::MainStateManager) }
            bind<VehicleOptionsRepository>() with provider { new(::VehicleOptionsRepositoryImpl) }
            bind<VehicleRepository>() with provider { new(::VehicleRepositoryImpl) }
            // The resource value is read once, on first request, and then cached for the
            // container's lifetime. Consumers must ask for Boolean with tag "isWemove", because an
            // untagged Boolean request does not match this binding.
            bind<Boolean>(tag = "isWemove") with singleton { instance<Context>().resources.getBoolean(R.bool.config_wemove) }

            // Use cases are providers, so a new one is built per request. Any repositories they
            // depend on that are bound as singletons above are still shared between them.
            bind<LoginUseCase>() with provider { new(::LoginUseCase) }
            bind<LogoutUseCase>() with provider { new(::LogoutUseCase) }
            bind<GetAuthStateUseCase>() with provider { new(::GetAuthStateUseCase) }
            bind<GetProjectsUseCase>() with provider { new(::GetProjectsUseCase) }
            bind<GetProjectUseCase>() with provider { new(::GetProjectUseCase) }
            bind<GetServicesUseCase>() with provider { new(::GetServicesUseCase) }
            bind<GetServiceUseCase>() with provider { new(::GetServiceUseCase) }
            bind<SuspendSessionUseCase>() with provider { new(::SuspendSessionUseCase) }
            bind<ResumeSessionUseCase>() with provider { new(::ResumeSessionUseCase) }
            bind<GetSessionUseCase>() with provider { new(::GetSessionUseCase) }
            bind<ObserveSessionUseCase>() with provider { new(::ObserveSessionUseCase) }
            bind<ClearSessionUseCase>() with provider { new(::ClearSessionUseCase) }
            bind<UserServicesStreamUseCase>() with provider { new(::UserServicesStreamUseCase) }
            bind<SelectedUserServiceStreamUseCase>() with provider { new(::SelectedUserServiceStreamUseCase) }
            bind<RefreshUserServiceUseCase>() with provider { new(::RefreshUserServiceUseCase) }
            bind<SelectUserServiceUseCase>() with provider { new(::SelectUserServiceUseCase) }
            bind<GetPrivacySettingsUseCase>() with provider { new(::GetPrivacySettingsUseCase) }
            bind<UpdatePrivacySettingsUseCase>() with provider { new(::UpdatePrivacySettingsUseCase) }
            bind<AcceptPrivacyPolicyUseCase>() with provider { new(::AcceptPrivacyPolicyUseCase) }
            bind<GetSettingsUseCase>() with provider { new(::GetSettingsUseCase) }
            bind<UpdateSettingsUseCase>() with provider { new(::UpdateSettingsUseCase) }
            bind<RefreshTokenUseCase>() with provider { new(::RefreshTokenUseCase) }
            bind<DeleteAccountUseCase>() with provider { new(::DeleteAccountUseCase) }
            bind<GetUserUseCase>() with provider { new(::GetUserUseCase) }
            bind<ResetAppDataUseCase>() with provider { new(::ResetAppDataUseCase) }
            bind<GetMainStateUseCase>() with provider { new(::GetMainStateUseCase) }
            bind<VehicleStateUseCase>() with provider { new(::VehicleStateUseCase) }
            // This is built by hand because new() would look up the third parameter as an untagged
            // Boolean, which has no binding. Passing tag = "isWemove" points it at the
            // configuration flag instead.
            bind<VehicleAccessUseCase>() with provider { VehicleAccessUseCase(instance(), instance(), instance(tag = "isWemove")) }
        }
    }
}
