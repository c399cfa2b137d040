/*
 * Builds the application's dependency graph and hands out dependencies to Android components when
 * they ask to be injected. Builder collects a database module, an API module and the application,
 * then the private constructor runs initialize(), which wires providers in dependency order:
 * application, database, the three DAO sources and the API client, then five view model sources
 * gathered into a class-keyed map behind one cached ViewModelFactory. When the application itself
 * is injected it receives four dispatching injectors, each built over the same 18-entry map from
 * an Android class to the source of its subcomponent builder. Each subcomponent then sets the
 * shared ViewModelFactory, a PaperDao from dataSource(), both, or nothing.
 */
package com.syterix.pastexampapers.di;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;

import com.syterix.pastexampapers.DownloadService;
import com.syterix.pastexampapers.DownloadServiceMembersInjector;
import com.syterix.pastexampapers.PEPApplication;
import com.syterix.pastexampapers.PEPApplicationMembersInjector;
import com.syterix.pastexampapers.PapersApi;
import com.syterix.pastexampapers.PapersDatabase;
import com.syterix.pastexampapers.PapersProvider;
import com.syterix.pastexampapers.PapersProviderMembersInjector;
import com.syterix.pastexampapers.dao.PaperDao;
import com.syterix.pastexampapers.dao.ProgrammeDao;
import com.syterix.pastexampapers.dao.SubjectDao;
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel;
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel_Factory;
import com.syterix.pastexampapers.viewmodel.PaperViewModel;
import com.syterix.pastexampapers.viewmodel.PaperViewModel_Factory;
import com.syterix.pastexampapers.viewmodel.PapersViewModel;
import com.syterix.pastexampapers.viewmodel.PapersViewModel_Factory;
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel;
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel_Factory;
import com.syterix.pastexampapers.viewmodel.BoardViewModel;
import com.syterix.pastexampapers.viewmodel.BoardViewModel_Factory;
import com.syterix.pastexampapers.ui.BoardActivity;
import com.syterix.pastexampapers.ui.BoardActivity_MembersInjector;
import com.syterix.pastexampapers.ui.BatchDownloadFragment;
import com.syterix.pastexampapers.ui.BatchDownloadFragment_MembersInjector;
import com.syterix.pastexampapers.ui.DeleteDocumentDialog;
import com.syterix.pastexampapers.ui.DeleteDocumentDialog_MembersInjector;
import com.syterix.pastexampapers.ui.DocumentOptionsDialog;
import com.syterix.pastexampapers.ui.DocumentOptionsDialog_MembersInjector;
import com.syterix.pastexampapers.ui.DownloadConfirmDialog;
import com.syterix.pastexampapers.ui.PaperActivity;
import com.syterix.pastexampapers.ui.PaperActivity_MembersInjector;
import com.syterix.pastexampapers.ui.PaperHistoryDialog_MembersInjector;
import com.syterix.pastexampapers.ui.PaperViewerFragment;
import com.syterix.pastexampapers.ui.PaperViewerFragment_MembersInjector;
import com.syterix.pastexampapers.ui.ProgrammeActivity;
import com.syterix.pastexampapers.ui.ProgrammeActivity_MembersInjector;
import com.syterix.pastexampapers.ui.AllProgrammesFragment_MembersInjector;
import com.syterix.pastexampapers.ui.StarredFragment_MembersInjector;
import com.syterix.pastexampapers.ui.SubjectActivity;
import com.syterix.pastexampapers.ui.SubjectActivity_MembersInjector;
import com.syterix.pastexampapers.ui.PapersFragment_MembersInjector;
import com.syterix.pastexampapers.ui.SectionedPapersFragment_MembersInjector;
import com.syterix.pastexampapers.ui.YearsFragment_MembersInjector;
import com.syterix.pastexampapers.ui.SessionsFragment_MembersInjector;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Implements AppComponent and can only be created through builder(), because the constructor is
 * private. Every provider field below is assigned once inside initialize() and only read
 * afterwards, so the graph is fixed for the life of the component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * First of 18 builder sources, one per injectable Android class. Each is created in initialize()
   * with a reference to this component, and mapOfInjectorFactories() keys all of them by the class
   * they serve.
   */
  private Provider<BoardActivitySubcomponent.Builder> boardActivityBuilderProvider;

  private Provider<ProgrammeActivitySubcomponent.Builder> programmeActivityBuilderProvider;

  private Provider<AllProgrammesFragmentSubcomponent.Builder> allProgrammesFragmentBuilderProvider;

  private Provider<StarredFragmentSubcomponent.Builder> starredFragmentBuilderProvider;

  private Provider<SubjectActivitySubcomponent.Builder> subjectActivityBuilderProvider;

  private Provider<YearsFragmentSubcomponent.Builder> yearsFragmentBuilderProvider;

  private Provider<SessionsFragmentSubcomponent.Builder> sessionsFragmentBuilderProvider;

  private Provider<SectionedPapersFragmentSubcomponent.Builder> sectionedPapersFragmentBuilderProvider;

  private Provider<PapersFragmentSubcomponent.Builder> papersFragmentBuilderProvider;

  private Provider<AppActivitySubcomponent.Builder> appActivityBuilderProvider;

  private Provider<PaperActivitySubcomponent.Builder> paperActivityBuilderProvider;

  private Provider<PaperHistoryDialogSubcomponent.Builder> paperHistoryDialogBuilderProvider;

  private Provider<PaperViewerFragmentSubcomponent.Builder> paperViewerFragmentBuilderProvider;

  private Provider<DeleteDocumentDialogSubcomponent.Builder> deleteDocumentDialogBuilderProvider;

  private Provider<DownloadConfirmDialogSubcomponent.Builder> downloadConfirmDialogBuilderProvider;

  private Provider<DocumentOptionsDialogSubcomponent.Builder> documentOptionsDialogBuilderProvider;

  private Provider<DownloadServiceSubcomponent.Builder> downloadServiceBuilderProvider;

  private Provider<PapersProviderSubcomponent.Builder> papersProviderBuilderProvider;

  /**
   * Wraps the application seeded into Builder, so the same instance comes back on every get(). It
   * feeds the database factory and all five view model factories.
   */
  private Provider<PEPApplication> applicationProvider;

  /**
   * Cached with DoubleCheck in initialize(), so the three DAO sources, dataSource() and the view
   * models that take the database directly all share one PapersDatabase.
   */
  private Provider<PapersDatabase> databaseProvider;

  /**
   * Holds the ProgrammeDao source, created from databaseModule and the
   * database source.
   */
  private Provider<ProgrammeDao> programmeDaoProvider;

  /**
   * Cached with DoubleCheck, so every view model that takes the API shares the one PapersApi built
   * from ApiModule.
   */
  private Provider<PapersApi> papersApiProvider;

  /**
   * Holds the BoardViewModel source.
   */
  private Provider<BoardViewModel> boardViewModelProvider;

  /**
   * Built by StoreFactory from the database module and the database source, and not wrapped in
   * DoubleCheck here.
   */
  private Provider<SubjectDao> subjectDaoProvider;

  /**
   * Read only by the view model factories; classes filled by members injection take their PaperDao
   * from dataSource() instead.
   */
  private Provider<PaperDao> paperDaoProvider;

  /**
   * Holds the ProgrammeViewModel source.
   */
  private Provider<ProgrammeViewModel> programmeViewModelProvider;

  /**
   * One of the five values in viewModelMapProvider. Like the other view model sources it is not
   * wrapped in DoubleCheck, so this component does not cache the instances it yields.
   */
  private Provider<PastPapersViewModel> pastPapersViewModelProvider;

  private Provider<PaperViewModel> paperViewModelProvider;

  private Provider<PapersViewModel> papersViewModelProvider;

  /**
   * Maps each of the five view model classes to its provider. It is built once in initialize() and
   * read only by the ViewModelFactory source.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Cached with DoubleCheck, so every activity, fragment and dialog that is given a view model
   * factory receives the same ViewModelFactory object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Kept as a field, unlike the API module, because dataSource() still needs it after initialize()
   * has returned.
   */
  private final DatabaseModule databaseModule;

  /**
   * Each of the four injector methods builds a fresh map through mapOfInjectorFactories() and
   * passes an empty second map, so all entries come from the class map. The content provider
   * injector therefore also holds the entries for activities, fragments and services.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectorFactories(), Collections.emptyMap());
  }

  /**
   * Typed to androidx Fragment, yet it receives the same 18-entry map as the other three
   * injectors.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectorFactories(), Collections.emptyMap());
  }

  /**
   * Serves services such as DownloadService, whose subcomponent sets a PaperDao.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectorFactories(), Collections.emptyMap());
  }

  // Maps every injectable Android class to the provider of its subcomponent builder.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfInjectorFactories() {
    // Sized for the 18 puts below. Adding a class needs a new builder field, a line in
    // initialize() and a put here, or the dispatching injectors will find no factory for it.
    MapBuilder injectorMapBuilder = MapBuilder.newMapBuilder(18);
    injectorMapBuilder.put(BoardActivity.class, boardActivityBuilderProvider);
    injectorMapBuilder.put(ProgrammeActivity.class, programmeActivityBuilderProvider);
    injectorMapBuilder.put(ProgrammeActivity.AllProgrammesFragment.class, allProgrammesFragmentBuilderProvider);
    injectorMapBuilder.put(ProgrammeActivity.StarredFragment.class, starredFragmentBuilderProvider);
    injectorMapBuilder.put(SubjectActivity.class, subjectActivityBuilderProvider);
    injectorMapBuilder.put(SubjectActivity.YearsFragment.class, yearsFragmentBuilderProvider);
    injectorMapBuilder.put(SubjectActivity.SessionsFragment.class, sessionsFragmentBuilderProvider);
    injectorMapBuilder.put(SubjectActivity.SectionedPapersFragment.class, sectionedPapersFragmentBuilderProvider);
    injectorMapBuilder.put(SubjectActivity.PapersFragment.class, papersFragmentBuilderProvider);
    // BatchDownloadFragment is keyed to the AppActivitySubcomponent builder source, matching
    // BatchDownloadFragmentSubcomponentBuilder, which extends AppActivitySubcomponent.Builder.
    injectorMapBuilder.put(BatchDownloadFragment.class, appActivityBuilderProvider);
    injectorMapBuilder.put(PaperActivity.class, paperActivityBuilderProvider);
    injectorMapBuilder.put(PaperActivity.PaperHistoryDialog.class, paperHistoryDialogBuilderProvider);
    injectorMapBuilder.put(PaperViewerFragment.class, paperViewerFragmentBuilderProvider);
    injectorMapBuilder.put(DeleteDocumentDialog.class, deleteDocumentDialogBuilderProvider);
    injectorMapBuilder.put(DownloadConfirmDialog.class, downloadConfirmDialogBuilderProvider);
    injectorMapBuilder.put(DocumentOptionsDialog.class, documentOptionsDialogBuilderProvider);
    injectorMapBuilder.put(DownloadService.class, downloadServiceBuilderProvider);
    injectorMapBuilder.put(PapersProvider.class, papersProviderBuilderProvider);
    // Runs again on every call, so each of the four injectors holds its own map containing the
    // same 18 provider references.
    return injectorMapBuilder.build();
  }

  /**
   * Builds a PaperDao for members injection by calling provideCache directly on every invocation.
   * It uses the same module and database source as paperDaoProvider, and each dialog, service or
   * provider injection makes its own call.
   */
  private PaperDao dataSource() {
    // Example: injecting three dialogs in turn makes three provideCache calls, and all three
    // receive the single cached PapersDatabase from databaseProvider.
    return CacheFactory.provideCache(databaseModule, databaseProvider.get());
  }

  private DaggerAppComponent(
      DatabaseModule databaseModuleParam,
      ApiModule apiModuleParam,
      PEPApplication applicationParam) {
    // The field has to be set before initialize() runs only for dataSource(); initialize() itself
    // reads the parameter.
    this.databaseModule = databaseModuleParam;
    initialize(databaseModuleParam, apiModuleParam, applicationParam);

  }

  /**
   * Built the same way as the other three injectors. Among the shared entries it serves
   * BoardActivity, ProgrammeActivity, SubjectActivity and PaperActivity.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectorFactories(), Collections.emptyMap());
  }

  /**
   * The only way to create the component: callers seed the application, then call build(); the
   * modules are optional.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters, because each provider is created only after every provider it takes:
   * databaseProvider needs applicationProvider, the three DAO sources need databaseProvider, and
   * the map needs all five view model sources. The builder sources come first and are read only
   * later, by mapOfInjectorFactories(), which runs after construction when the application is
   * injected.
   */
  private void initialize(final DatabaseModule databaseModuleParam, final ApiModule apiModuleParam, final PEPApplication applicationParam) {
    this.boardActivityBuilderProvider = new BoardActivityBuilderProvider(this);
    this.programmeActivityBuilderProvider = new ProgrammeActivityBuilderProvider(this);
    this.allProgrammesFragmentBuilderProvider = new AllProgrammesFragmentBuilderProvider(this);
    this.starredFragmentBuilderProvider = new StarredFragmentBuilderProvider(this);
    this.subjectActivityBuilderProvider = new SubjectActivityBuilderProvider(this);
    this.yearsFragmentBuilderProvider = new YearsFragmentBuilderProvider(this);
    this.sessionsFragmentBuilderProvider = new SessionsFragmentBuilderProvider(this);
    this.sectionedPapersFragmentBuilderProvider = new SectionedPapersFragmentBuilderProvider(this);
    this.papersFragmentBuilderProvider = new PapersFragmentBuilderProvider(this);
    this.appActivityBuilderProvider = new AppActivityBuilderProvider(this);
    this.paperActivityBuilderProvider = new PaperActivityBuilderProvider(this);
    this.paperHistoryDialogBuilderProvider = new PaperHistoryDialogBuilderProvider(this);
    this.paperViewerFragmentBuilderProvider = new PaperViewerFragmentBuilderProvider(this);
    this.deleteDocumentDialogBuilderProvider = new DeleteDocumentDialogBuilderProvider(this);
    this.downloadConfirmDialogBuilderProvider = new DownloadConfirmDialogBuilderProvider(this);
    this.documentOptionsDialogBuilderProvider = new DocumentOptionsDialogBuilderProvider(this);
    this.downloadServiceBuilderProvider = new DownloadServiceBuilderProvider(this);
    this.papersProviderBuilderProvider = new PapersProviderBuilderProvider(this);
    // By this point Builder.build() has already rejected a missing application, so this provider
    // always holds a non-null instance.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck makes the database a single instance, created on the first get() rather than
    // here.
    this.databaseProvider = DoubleCheck.provider(PapersDatabaseFactory.create(databaseModuleParam, (Provider) applicationProvider));
    // RepositoryFactory builds the ProgrammeDao source. With no DoubleCheck here, each get() goes
    // through that factory.
    this.programmeDaoProvider = RepositoryFactory.create(databaseModuleParam, databaseProvider);
    // Needs only the API module. The client is cached and created lazily, in the same way as the
    // database.
    this.papersApiProvider = DoubleCheck.provider(CoreServiceFactory.create(apiModuleParam));
    // BoardViewModel takes the application, ProgrammeDao and PapersApi sources, and all three
    // are set above.
    this.boardViewModelProvider = BoardViewModel_Factory.create((Provider) applicationProvider, programmeDaoProvider, papersApiProvider);
    // SubjectDao comes from StoreFactory and feeds ProgrammeViewModel, PastPapersViewModel and
    // PapersViewModel.
    this.subjectDaoProvider = StoreFactory.create(databaseModuleParam, databaseProvider);
    // This PaperDao source is shared by four view models: ProgrammeViewModel, PastPapersViewModel,
    // PaperViewModel and PapersViewModel, but not BoardViewModel.
    this.paperDaoProvider = CacheFactory.create(databaseModuleParam, databaseProvider);
    // ProgrammeViewModel takes five sources, including SubjectDao and PaperDao, so it must come
    // after subjectDaoProvider and paperDaoProvider.
    this.programmeViewModelProvider = ProgrammeViewModel_Factory.create((Provider) applicationProvider, programmeDaoProvider, subjectDaoProvider, paperDaoProvider, papersApiProvider);
    // Unlike ProgrammeViewModel, this one takes the database source directly, besides the
    // SubjectDao, PaperDao and API sources, and does not take ProgrammeDao.
    this.pastPapersViewModelProvider = PastPapersViewModel_Factory.create((Provider) applicationProvider, databaseProvider, subjectDaoProvider, paperDaoProvider, papersApiProvider);
    // Takes only two sources, the application and the PaperDao, so it depends on no other DAO and
    // not on the API.
    this.paperViewModelProvider = PaperViewModel_Factory.create((Provider) applicationProvider, paperDaoProvider);
    // Takes the largest set, six sources: the application, the database, all three DAO sources and
    // the API.
    this.papersViewModelProvider = PapersViewModel_Factory.create((Provider) applicationProvider, databaseProvider, programmeDaoProvider, subjectDaoProvider, paperDaoProvider, papersApiProvider);
    // Capacity 5 matches the five puts below. Each key is a view model class and each value is
    // that class's provider.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(5);
    viewModelMapBuilder.put(BoardViewModel.class, boardViewModelProvider);
    viewModelMapBuilder.put(ProgrammeViewModel.class, programmeViewModelProvider);
    viewModelMapBuilder.put(PastPapersViewModel.class, pastPapersViewModelProvider);
    viewModelMapBuilder.put(PaperViewModel.class, paperViewModelProvider);
    viewModelMapBuilder.put(PapersViewModel.class, papersViewModelProvider);
    // Built once here. Each get() returns the map of the five providers without creating any view
    // model.
    this.viewModelMapProvider = viewModelMapBuilder.build();
    // Must come last because it takes the finished map provider; DoubleCheck then shares one
    // factory across every injection in the subcomponents below.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));
  }

  /**
   * Sets four dispatching injectors on the application. Each helper call builds its own injector
   * with a fresh map, so one injection builds four maps.
   */
  private PEPApplication injectApplication(PEPApplication instance) {
    PEPApplicationMembersInjector.injectActivityInjector(instance, activityInjector());
    PEPApplicationMembersInjector.injectFragmentInjector(instance, fragmentInjector());
    PEPApplicationMembersInjector.injectServiceInjector(instance, serviceInjector());
    PEPApplicationMembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    return instance;
  }

  /**
   * The only public injection method on the component. Activities, fragments, dialogs, the service
   * and the content provider reach their subcomponents through the injectors set here.
   */
  @Override
  public void inject(PEPApplication application) {
    injectApplication(application);
  }

  /**
   * Collects the two modules and the required application, then creates the component.
   */
  private static final class Builder extends AppComponent.Builder {
    private DatabaseModule databaseModule;

    private ApiModule apiModule;

    private PEPApplication application;

    @Override
    public void seedInstance(PEPApplication application) {
      // A null application fails right here in Preconditions.checkNotNull, before build() is
      // reached.
      Preconditions.checkNotNull(application);
      this.application = (PEPApplication) application;
    }

    @Override
    public AppComponent build() {
      // Any module left unset is replaced by a new default instance, so callers do not have to
      // supply either one.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Fails when seedInstance() was never called, because the application has no default.
      Preconditions.checkBuilderRequirement(application, PEPApplication.class);
      return new DaggerAppComponent(databaseModule, apiModule, application);
    }
  }

  /**
   * Every per-class builder below follows this pattern: the seed method passes the instance to
   * Preconditions.checkNotNull and stores it, and build() hands it to the matching Impl.
   */
  final class BoardActivitySubcomponentBuilder extends BoardActivitySubcomponent.Builder {
    /**
     * Holds the activity seeded by the dispatching injector; build() throws while it is still
     * null.
     */
    private BoardActivity boardActivity;

    @Override
    public void seedInstance(BoardActivity boardActivity) {
      Preconditions.checkNotNull(boardActivity);
      this.boardActivity = (BoardActivity) boardActivity;
    }

    @Override
    public BoardActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(boardActivity, BoardActivity.class);
      return new BoardActivitySubcomponentImpl(boardActivity);
    }
  }

  /**
   * The constructor discards its argument, and inject() is passed the instance to fill.
   */
  private final class BoardActivitySubcomponentImpl implements BoardActivitySubcomponent {
    private BoardActivitySubcomponentImpl(BoardActivity boardActivity) {

    }

    private BoardActivity injectBoardActivity(BoardActivity instance) {
      // Fetches the single cached ViewModelFactory, so every new BoardActivity instance receives
      // the same factory object.
      BoardActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BoardActivity boardActivity) {
      injectBoardActivity(boardActivity);
    }
  }

  final class ProgrammeActivitySubcomponentBuilder extends ProgrammeActivitySubcomponent.Builder {
    private ProgrammeActivity programmeActivity;

    @Override
    public void seedInstance(ProgrammeActivity programmeActivity) {
      Preconditions.checkNotNull(programmeActivity);
      this.programmeActivity = (ProgrammeActivity) programmeActivity;
    }

    @Override
    public ProgrammeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(programmeActivity, ProgrammeActivity.class);
      return new ProgrammeActivitySubcomponentImpl(programmeActivity);
    }
  }

  /**
   * Like BoardActivity, ProgrammeActivity receives only the shared ViewModelFactory.
   */
  private final class ProgrammeActivitySubcomponentImpl implements ProgrammeActivitySubcomponent {
    private ProgrammeActivitySubcomponentImpl(ProgrammeActivity programmeActivity) {

    }

    private ProgrammeActivity injectProgrammeActivity(ProgrammeActivity instance) {
      ProgrammeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgrammeActivity programmeActivity) {
      injectProgrammeActivity(programmeActivity);
    }
  }

  final class AllProgrammesFragmentSubcomponentBuilder extends AllProgrammesFragmentSubcomponent.Builder {
    private ProgrammeActivity.AllProgrammesFragment allProgrammesFragment;

    @Override
    public void seedInstance(ProgrammeActivity.AllProgrammesFragment allProgrammesFragment) {
      Preconditions.checkNotNull(allProgrammesFragment);
      this.allProgrammesFragment = (ProgrammeActivity.AllProgrammesFragment) allProgrammesFragment;
    }

    @Override
    public AllProgrammesFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(allProgrammesFragment, ProgrammeActivity.AllProgrammesFragment.class);
      return new AllProgrammesFragmentSubcomponentImpl(allProgrammesFragment);
    }
  }

  /**
   * Serves the nested ProgrammeActivity.AllProgrammesFragment, which is keyed by that nested class
   * in the shared map.
   */
  private final class AllProgrammesFragmentSubcomponentImpl implements AllProgrammesFragmentSubcomponent {
    private AllProgrammesFragmentSubcomponentImpl(ProgrammeActivity.AllProgrammesFragment allProgrammesFragment) {

    }

    private ProgrammeActivity.AllProgrammesFragment injectAllProgrammesFragment(ProgrammeActivity.AllProgrammesFragment instance) {
      AllProgrammesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgrammeActivity.AllProgrammesFragment allProgrammesFragment) {
      injectAllProgrammesFragment(allProgrammesFragment);
    }
  }

  final class StarredFragmentSubcomponentBuilder extends StarredFragmentSubcomponent.Builder {
    private ProgrammeActivity.StarredFragment starredFragment;

    @Override
    public void seedInstance(ProgrammeActivity.StarredFragment starredFragment) {
      Preconditions.checkNotNull(starredFragment);
      this.starredFragment = (ProgrammeActivity.StarredFragment) starredFragment;
    }

    @Override
    public StarredFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(starredFragment, ProgrammeActivity.StarredFragment.class);
      return new StarredFragmentSubcomponentImpl(starredFragment);
    }
  }

  /**
   * Serves the nested ProgrammeActivity.StarredFragment and sets only the shared ViewModelFactory.
   */
  private final class StarredFragmentSubcomponentImpl implements StarredFragmentSubcomponent {
    private StarredFragmentSubcomponentImpl(ProgrammeActivity.StarredFragment starredFragment) {

    }

    private ProgrammeActivity.StarredFragment injectStarredFragment(ProgrammeActivity.StarredFragment instance) {
      StarredFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgrammeActivity.StarredFragment starredFragment) {
      injectStarredFragment(starredFragment);
    }
  }

  final class SubjectActivitySubcomponentBuilder extends SubjectActivitySubcomponent.Builder {
    private SubjectActivity subjectActivity;

    @Override
    public void seedInstance(SubjectActivity subjectActivity) {
      Preconditions.checkNotNull(subjectActivity);
      this.subjectActivity = (SubjectActivity) subjectActivity;
    }

    @Override
    public SubjectActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(subjectActivity, SubjectActivity.class);
      return new SubjectActivitySubcomponentImpl(subjectActivity);
    }
  }

  /**
   * SubjectActivity receives only the shared ViewModelFactory, the same object its nested
   * fragments get below.
   */
  private final class SubjectActivitySubcomponentImpl implements SubjectActivitySubcomponent {
    private SubjectActivitySubcomponentImpl(SubjectActivity subjectActivity) {

    }

    private SubjectActivity injectSubjectActivity(SubjectActivity instance) {
      SubjectActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SubjectActivity subjectActivity) {
      injectSubjectActivity(subjectActivity);
    }
  }

  final class YearsFragmentSubcomponentBuilder extends YearsFragmentSubcomponent.Builder {
    private SubjectActivity.YearsFragment yearsFragment;

    @Override
    public void seedInstance(SubjectActivity.YearsFragment yearsFragment) {
      Preconditions.checkNotNull(yearsFragment);
      this.yearsFragment = (SubjectActivity.YearsFragment) yearsFragment;
    }

    @Override
    public YearsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(yearsFragment, SubjectActivity.YearsFragment.class);
      return new YearsFragmentSubcomponentImpl(yearsFragment);
    }
  }

  private final class YearsFragmentSubcomponentImpl implements YearsFragmentSubcomponent {
    private YearsFragmentSubcomponentImpl(SubjectActivity.YearsFragment yearsFragment) {

    }

    private SubjectActivity.YearsFragment injectYearsFragment(SubjectActivity.YearsFragment instance) {
      // Example: when a SubjectActivity.YearsFragment is injected, the injector finds
      // yearsFragmentBuilderProvider under its class, seeds and builds this subcomponent, and this
      // line sets the same ViewModelFactory that SubjectActivity instances receive.
      YearsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SubjectActivity.YearsFragment yearsFragment) {
      injectYearsFragment(yearsFragment);
    }
  }

  final class SessionsFragmentSubcomponentBuilder extends SessionsFragmentSubcomponent.Builder {
    private SubjectActivity.SessionsFragment sessionsFragment;

    @Override
    public void seedInstance(SubjectActivity.SessionsFragment sessionsFragment) {
      Preconditions.checkNotNull(sessionsFragment);
      this.sessionsFragment = (SubjectActivity.SessionsFragment) sessionsFragment;
    }

    @Override
    public SessionsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(sessionsFragment, SubjectActivity.SessionsFragment.class);
      return new SessionsFragmentSubcomponentImpl(sessionsFragment);
    }
  }

  /**
   * Serves the nested SubjectActivity.SessionsFragment, with the same single dependency as the
   * other nested fragments.
   */
  private final class SessionsFragmentSubcomponentImpl implements SessionsFragmentSubcomponent {
    private SessionsFragmentSubcomponentImpl(SubjectActivity.SessionsFragment sessionsFragment) {

    }

    private SubjectActivity.SessionsFragment injectSessionsFragment(SubjectActivity.SessionsFragment instance) {
      SessionsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SubjectActivity.SessionsFragment sessionsFragment) {
      injectSessionsFragment(sessionsFragment);
    }
  }

  final class SectionedPapersFragmentSubcomponentBuilder extends SectionedPapersFragmentSubcomponent.Builder {
    private SubjectActivity.SectionedPapersFragment sectionedPapersFragment;

    @Override
    public void seedInstance(SubjectActivity.SectionedPapersFragment sectionedPapersFragment) {
      Preconditions.checkNotNull(sectionedPapersFragment);
      this.sectionedPapersFragment = (SubjectActivity.SectionedPapersFragment) sectionedPapersFragment;
    }

    @Override
    public SectionedPapersFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(sectionedPapersFragment, SubjectActivity.SectionedPapersFragment.class);
      return new SectionedPapersFragmentSubcomponentImpl(sectionedPapersFragment);
    }
  }

  /**
   * Serves the nested SubjectActivity.SectionedPapersFragment and sets only the shared
   * ViewModelFactory.
   */
  private final class SectionedPapersFragmentSubcomponentImpl implements SectionedPapersFragmentSubcomponent {
    private SectionedPapersFragmentSubcomponentImpl(SubjectActivity.SectionedPapersFragment sectionedPapersFragment) {

    }

    private SubjectActivity.SectionedPapersFragment injectSectionedPapersFragment(SubjectActivity.SectionedPapersFragment instance) {
      SectionedPapersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SubjectActivity.SectionedPapersFragment sectionedPapersFragment) {
      injectSectionedPapersFragment(sectionedPapersFragment);
    }
  }

  final class PapersFragmentSubcomponentBuilder extends PapersFragmentSubcomponent.Builder {
    private SubjectActivity.PapersFragment papersFragment;

    @Override
    public void seedInstance(SubjectActivity.PapersFragment papersFragment) {
      Preconditions.checkNotNull(papersFragment);
      this.papersFragment = (SubjectActivity.PapersFragment) papersFragment;
    }

    @Override
    public PapersFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(papersFragment, SubjectActivity.PapersFragment.class);
      return new PapersFragmentSubcomponentImpl(papersFragment);
    }
  }

  /**
   * Serves the nested SubjectActivity.PapersFragment and sets only the shared ViewModelFactory.
   */
  private final class PapersFragmentSubcomponentImpl implements PapersFragmentSubcomponent {
    private PapersFragmentSubcomponentImpl(SubjectActivity.PapersFragment papersFragment) {

    }

    private SubjectActivity.PapersFragment injectPapersFragment(SubjectActivity.PapersFragment instance) {
      PapersFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SubjectActivity.PapersFragment papersFragment) {
      injectPapersFragment(papersFragment);
    }
  }

  /**
   * Extends the AppActivitySubcomponent builder type while seeding a BatchDownloadFragment, so
   * build() returns the AppActivitySubcomponent interface.
   */
  final class BatchDownloadFragmentSubcomponentBuilder extends AppActivitySubcomponent.Builder {
    private BatchDownloadFragment batchDownloadFragment;

    @Override
    public void seedInstance(BatchDownloadFragment batchDownloadFragment) {
      Preconditions.checkNotNull(batchDownloadFragment);
      this.batchDownloadFragment = (BatchDownloadFragment) batchDownloadFragment;
    }

    @Override
    public AppActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(batchDownloadFragment, BatchDownloadFragment.class);
      return new BatchDownloadFragmentSubcomponentImpl(batchDownloadFragment);
    }
  }

  /**
   * Implements AppActivitySubcomponent with an inject method for BatchDownloadFragment that sets
   * only the shared ViewModelFactory.
   */
  private final class BatchDownloadFragmentSubcomponentImpl implements AppActivitySubcomponent {
    private BatchDownloadFragmentSubcomponentImpl(BatchDownloadFragment batchDownloadFragmentParam) {

    }

    private BatchDownloadFragment injectBatchDownloadFragment(BatchDownloadFragment instance) {
      BatchDownloadFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BatchDownloadFragment batchDownloadFragment) {
      injectBatchDownloadFragment(batchDownloadFragment);
    }
  }

  final class PaperActivitySubcomponentBuilder extends PaperActivitySubcomponent.Builder {
    private PaperActivity paperActivity;

    @Override
    public void seedInstance(PaperActivity paperActivity) {
      Preconditions.checkNotNull(paperActivity);
      this.paperActivity = (PaperActivity) paperActivity;
    }

    @Override
    public PaperActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(paperActivity, PaperActivity.class);
      return new PaperActivitySubcomponentImpl(paperActivity);
    }
  }

  /**
   * PaperActivity receives only the shared ViewModelFactory; its nested history dialog is handled
   * by a separate subcomponent.
   */
  private final class PaperActivitySubcomponentImpl implements PaperActivitySubcomponent {
    private PaperActivitySubcomponentImpl(PaperActivity paperActivity) {

    }

    private PaperActivity injectPaperActivity(PaperActivity instance) {
      PaperActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PaperActivity paperActivity) {
      injectPaperActivity(paperActivity);
    }
  }

  final class PaperHistoryDialogSubcomponentBuilder extends PaperHistoryDialogSubcomponent.Builder {
    private PaperActivity.PaperHistoryDialog paperHistoryDialog;

    @Override
    public void seedInstance(PaperActivity.PaperHistoryDialog paperHistoryDialog) {
      Preconditions.checkNotNull(paperHistoryDialog);
      this.paperHistoryDialog = (PaperActivity.PaperHistoryDialog) paperHistoryDialog;
    }

    @Override
    public PaperHistoryDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(paperHistoryDialog, PaperActivity.PaperHistoryDialog.class);
      return new PaperHistoryDialogSubcomponentImpl(paperHistoryDialog);
    }
  }

  /**
   * PaperActivity.PaperHistoryDialog is the only class here that receives both the
   * ViewModelFactory and a PaperDao.
   */
  private final class PaperHistoryDialogSubcomponentImpl implements PaperHistoryDialogSubcomponent {
    private PaperHistoryDialogSubcomponentImpl(PaperActivity.PaperHistoryDialog paperHistoryDialog) {

    }

    private PaperActivity.PaperHistoryDialog injectPaperHistoryDialog(PaperActivity.PaperHistoryDialog instance) {
      PaperHistoryDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The PaperDao comes from dataSource(), a separate provideCache call, not from the
      // paperDaoProvider that the view models use.
      PaperHistoryDialog_MembersInjector.injectPaperDao(instance, dataSource());
      return instance;
    }

    @Override
    public void inject(PaperActivity.PaperHistoryDialog paperHistoryDialog) {
      injectPaperHistoryDialog(paperHistoryDialog);
    }
  }

  final class PaperViewerFragmentSubcomponentBuilder extends PaperViewerFragmentSubcomponent.Builder {
    private PaperViewerFragment paperViewerFragment;

    @Override
    public void seedInstance(PaperViewerFragment paperViewerFragment) {
      Preconditions.checkNotNull(paperViewerFragment);
      this.paperViewerFragment = (PaperViewerFragment) paperViewerFragment;
    }

    @Override
    public PaperViewerFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(paperViewerFragment, PaperViewerFragment.class);
      return new PaperViewerFragmentSubcomponentImpl(paperViewerFragment);
    }
  }

  /**
   * PaperViewerFragment receives only the shared ViewModelFactory.
   */
  private final class PaperViewerFragmentSubcomponentImpl implements PaperViewerFragmentSubcomponent {
    private PaperViewerFragmentSubcomponentImpl(PaperViewerFragment paperViewerFragment) {

    }

    private PaperViewerFragment injectPaperViewerFragment(PaperViewerFragment instance) {
      PaperViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PaperViewerFragment paperViewerFragment) {
      injectPaperViewerFragment(paperViewerFragment);
    }
  }

  final class DeleteDocumentDialogSubcomponentBuilder extends DeleteDocumentDialogSubcomponent.Builder {
    private DeleteDocumentDialog deleteDocumentDialog;

    @Override
    public void seedInstance(DeleteDocumentDialog deleteDocumentDialog) {
      Preconditions.checkNotNull(deleteDocumentDialog);
      this.deleteDocumentDialog = (DeleteDocumentDialog) deleteDocumentDialog;
    }

    @Override
    public DeleteDocumentDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(deleteDocumentDialog, DeleteDocumentDialog.class);
      return new DeleteDocumentDialogSubcomponentImpl(deleteDocumentDialog);
    }
  }

  private final class DeleteDocumentDialogSubcomponentImpl implements DeleteDocumentDialogSubcomponent {
    private DeleteDocumentDialogSubcomponentImpl(DeleteDocumentDialog deleteDocumentDialog) {

    }

    private DeleteDocumentDialog injectDeleteDocumentDialog(DeleteDocumentDialog instance) {
      // Receives only a PaperDao, which dataSource() builds anew on each injection.
      DeleteDocumentDialog_MembersInjector.injectPaperDao(instance, dataSource());
      return instance;
    }

    @Override
    public void inject(DeleteDocumentDialog deleteDocumentDialog) {
      injectDeleteDocumentDialog(deleteDocumentDialog);
    }
  }

  final class DownloadConfirmDialogSubcomponentBuilder extends DownloadConfirmDialogSubcomponent.Builder {
    private DownloadConfirmDialog downloadConfirmDialog;

    @Override
    public void seedInstance(DownloadConfirmDialog downloadConfirmDialog) {
      Preconditions.checkNotNull(downloadConfirmDialog);
      this.downloadConfirmDialog = (DownloadConfirmDialog) downloadConfirmDialog;
    }

    @Override
    public DownloadConfirmDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(downloadConfirmDialog, DownloadConfirmDialog.class);
      return new DownloadConfirmDialogSubcomponentImpl(downloadConfirmDialog);
    }
  }

  /**
   * The constructor keeps nothing, so this subcomponent holds no state at all.
   */
  private final class DownloadConfirmDialogSubcomponentImpl implements DownloadConfirmDialogSubcomponent {
    private DownloadConfirmDialogSubcomponentImpl(DownloadConfirmDialog downloadConfirmDialog) {

    }

    // This dialog has no injected members.
    @Override
    public void inject(DownloadConfirmDialog downloadConfirmDialog) {
    }
  }

  final class DocumentOptionsDialogSubcomponentBuilder extends DocumentOptionsDialogSubcomponent.Builder {
    private DocumentOptionsDialog documentOptionsDialog;

    @Override
    public void seedInstance(DocumentOptionsDialog documentOptionsDialog) {
      Preconditions.checkNotNull(documentOptionsDialog);
      this.documentOptionsDialog = (DocumentOptionsDialog) documentOptionsDialog;
    }

    @Override
    public DocumentOptionsDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(documentOptionsDialog, DocumentOptionsDialog.class);
      return new DocumentOptionsDialogSubcomponentImpl(documentOptionsDialog);
    }
  }

  private final class DocumentOptionsDialogSubcomponentImpl implements DocumentOptionsDialogSubcomponent {
    private DocumentOptionsDialogSubcomponentImpl(DocumentOptionsDialog documentOptionsDialog) {

    }

    private DocumentOptionsDialog injectDocumentOptionsDialog(DocumentOptionsDialog instance) {
      // Like DeleteDocumentDialog, this dialog gets only a PaperDao and no view model factory.
      DocumentOptionsDialog_MembersInjector.injectPaperDao(instance, dataSource());
      return instance;
    }

    @Override
    public void inject(DocumentOptionsDialog documentOptionsDialog) {
      injectDocumentOptionsDialog(documentOptionsDialog);
    }
  }

  final class DownloadServiceSubcomponentBuilder extends DownloadServiceSubcomponent.Builder {
    private DownloadService downloadService;

    @Override
    public void seedInstance(DownloadService downloadService) {
      Preconditions.checkNotNull(downloadService);
      this.downloadService = (DownloadService) downloadService;
    }

    @Override
    public DownloadServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(downloadService, DownloadService.class);
      return new DownloadServiceSubcomponentImpl(downloadService);
    }
  }

  private final class DownloadServiceSubcomponentImpl implements DownloadServiceSubcomponent {
    private DownloadServiceSubcomponentImpl(DownloadService downloadServiceParam) {

    }

    /**
     * The service gets its PaperDao from dataSource(), not from paperDaoProvider, which is the source
     * the view models use.
     */
    private DownloadService injectDownloadService(DownloadService instance) {
      // Each injection of the service triggers one provideCache call over the shared cached
      // database.
      DownloadServiceMembersInjector.injectPaperDao(instance, dataSource());
      return instance;
    }

    @Override
    public void inject(DownloadService downloadService) {
      injectDownloadService(downloadService);
    }
  }

  final class PapersProviderSubcomponentBuilder extends PapersProviderSubcomponent.Builder {
    private PapersProvider papersProvider;

    @Override
    public void seedInstance(PapersProvider papersProvider) {
      Preconditions.checkNotNull(papersProvider);
      this.papersProvider = (PapersProvider) papersProvider;
    }

    @Override
    public PapersProviderSubcomponent build() {
      Preconditions.checkBuilderRequirement(papersProvider, PapersProvider.class);
      return new PapersProviderSubcomponentImpl(papersProvider);
    }
  }

  /**
   * Reached through contentProviderInjector(); the content provider gets its PaperDao the same way
   * as the dialogs and the service.
   */
  private final class PapersProviderSubcomponentImpl implements PapersProviderSubcomponent {
    private PapersProviderSubcomponentImpl(PapersProvider papersProviderParam) {

    }

    private PapersProvider injectPapersProvider(PapersProvider instance) {
      // A fresh PaperDao from dataSource(), built over the same PapersDatabase the view models
      // use.
      PapersProviderMembersInjector.injectPaperDao(instance, dataSource());
      return instance;
    }

    @Override
    public void inject(PapersProvider papersProvider) {
      injectPapersProvider(papersProvider);
    }
  }
}
