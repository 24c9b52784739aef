/*
 * Answers every Hilt request in the app with plain Java. Builder makes the singleton; its builders
 * make retained and service components; a retained component makes activity components, which make
 * fragment, view and per-view-model components. Each child keeps references to its ancestors and
 * reaches Api and DBManager through singletonC. Nothing is built ahead of time: an inject call or
 * a view-model provider runs the private provision methods, which call one another down to the
 * factories, so a screen's whole graph is made during its injection. Provision methods with the
 * same name in different components are separate, and each call returns a new object.
 */
package com.garsavel.merchantassistant.app;
import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import java.util.Map;
import java.util.Set;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import java.util.Collections;
import java.util.HashMap;
import javax.inject.Provider;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.util.GlobeUtil;

/**
 * The program's own wiring: the component tree that Hilt_MyApplication builds. Each level
 * (singleton, activity-retained, activity, fragment, view, view-model, service) is a subclass of its
 * shell in MyApplication_HiltComponents. Classes are made through their *_Factory (or their module's
 * provide method) and fields are filled through their *_MembersInjector. Api and DBManager are the
 * app-wide instances that GlobeUtil holds. Below the singleton level only an activity's goods list is kept
 * (its screen and presenter share it) and, activity-retained, the weighing station's repository (its view
 * models share it): each injection makes new presenters and models, as unscoped bindings do.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Never instantiated; builder() is the only entry point.
   */
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * A fresh Builder on each call; nothing is shared between components built from different
   * builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called, and build() refuses to run without
     * it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public MyApplication_HiltComponents.SingletonC build() {
      // The only input checked anywhere in the tree: without the module, the singleton could not
      // supply the application context or Application.
      if (applicationContextModule == null) {
        throw new IllegalStateException("ApplicationContextModule must be set");
      }
      // Each build() makes a new, separate singleton component with its own children.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Collects the SavedStateHandleHolder for one retained component. Unlike Builder it checks
   * nothing, so a holder that was never set reaches the component as null.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonC;
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = holder;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
    }
  }

  /**
   * Bound to one retained component when it is created, so every activity component it builds
   * hands its view models that same retained component.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // The activity set through activity() becomes the one that every presenter and view
      // provision in ActivityCImpl receives; if it was never set, they receive null.
      return new ActivityCImpl(singletonC, activityRetainedC, activity);
    }
  }

  /**
   * Carries all three ancestors, so the fragment component can delegate its view-model factory to
   * its activity component.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final ActivityCImpl activityC;
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  /**
   * Holds no retained component: a view inside a fragment reaches singleton and activity data only
   * through the references passed in here.
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityCImpl activityC;
    private final FragmentCImpl fragmentC;
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonC, ActivityCImpl activityC, FragmentCImpl fragmentC) {
      this.singletonC = singletonC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = view;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      return new ViewWithFragmentCImpl(singletonC, activityC, fragmentC, view);
    }
  }

  /**
   * Like the fragment view builder, but parented directly to the activity component, with no
   * fragment in between.
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityCImpl activityC;
    private View view;

    private ViewCBuilder(SingletonCImpl singletonC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityC = activityC;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = view;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      return new ViewCImpl(singletonC, activityC, view);
    }
  }

  /**
   * Made fresh by the activity component for each factory request; the handle and lifecycle it
   * collects belong to the single view model about to be created.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Services hang directly off the singleton, with no retained or activity component in between.
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonC;
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = service;
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Stores its ancestors and its view but provides nothing itself.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonC;
    private final ActivityCImpl activityC;
    private final FragmentCImpl fragmentC;
    private final View view;

    private ViewWithFragmentCImpl(SingletonCImpl singletonC, ActivityCImpl activityC, FragmentCImpl fragmentC, View view) {
      this.singletonC = singletonC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
      this.view = view;
    }
  }

  /**
   * Fragments get nothing injected here; their view models come through the activity's factory.
   */
  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final ActivityCImpl activityC;
    private final Fragment fragment;
    private final Activity activity;

    private FragmentCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC, Fragment fragment) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragment = fragment;
      // The activity is taken from the activity component rather than from the fragment, so both
      // components hold the same object.
      this.activity = activityC.activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates, so a fragment's view-model lookups use the activity's key set and a builder
      // tied to the activity's retained component. A view model that reads freshWeighRepository
      // therefore sees the same repository whether the activity or its fragment asked for it.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component, so views inside the fragment are parented to it and not
      // only to the activity.
      return new ViewWithFragmentCBuilder(singletonC, activityC, this);
    }

    /**
     * Empty, like every fragment inject method here: the shell declares the method, and the graph
     * sets nothing on this fragment.
     */
    @Override
    public void injectFormCategoryFragment(com.garsavel.merchantassistant.ui.mvp.ui.fragment.FormCategoryFragment instance) {
    }

    @Override
    public void injectMyFragment(com.garsavel.merchantassistant.ui.mvp.ui.fragment.MyFragment instance) {
    }

    @Override
    public void injectChartListFragment(com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartListFragment instance) {
    }

    @Override
    public void injectFreshWeighPurchaseListFragment(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListFragment instance) {
    }

    @Override
    public void injectFreshWeighPurchaseReceiptFragment(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptFragment instance) {
    }

    @Override
    public void injectFreshWeighScaleSettingFragment(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingFragment instance) {
    }

    @Override
    public void injectFreshPurchaseDeliveryFragment(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryFragment instance) {
    }

    @Override
    public void injectFreshPurchaseDistributeFragment(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDistributeFragment instance) {
    }

    @Override
    public void injectFreshPurchaseOrderFragment(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFragment instance) {
    }

    @Override
    public void injectFreshPurchaseReceiverFragment(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseReceiverFragment instance) {
    }

    @Override
    public void injectSettingDetailFragment(com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailFragment instance) {
    }

    @Override
    public void injectLocalSettingFragment(com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragment instance) {
    }

    @Override
    public void injectNewSysSettingFragment(com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingFragment instance) {
    }

    @Override
    public void injectYCSettingFragment(com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingFragment instance) {
    }

    @Override
    public void injectYPSettingFragment(com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingFragment instance) {
    }

    @Override
    public void injectShopCartFragment(com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartFragment instance) {
    }
  }

  /**
   * Keeps only its activity and view; the shell it extends asks for no injections on plain views
   * here.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonC;
    private final ActivityCImpl activityC;
    private final View view;
    private final Activity activity;

    private ViewCImpl(SingletonCImpl singletonC, ActivityCImpl activityC, View view) {
      this.singletonC = singletonC;
      this.activityC = activityC;
      this.view = view;
      this.activity = activityC.activity;
    }
  }

  /**
   * Builds presenters and models for one activity instance; apart from listDetailBean, every
   * provision call makes a new object.
   */
  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final Activity activity;

    private ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A fresh ViewModelCBuilder on every call; Hilt's factory uses it to make one ViewModelCImpl
      // for each view model it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonC.viewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The same key set the factory gets, rebuilt by SingletonCImpl on each call.
      return singletonC.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component gets this activity component as its parent, so the fragment
      // component's activity field equals this one's.
      return new FragmentCBuilder(singletonC, activityRetainedC, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views outside fragments get this component as parent.
      return new ViewCBuilder(singletonC, this);
    }

    /**
     * The empty inject methods in this component leave the activity untouched; they exist because
     * the ActivityC shell declares them.
     */
    @Override
    public void injectLTestAty(com.garsavel.merchantassistant.ui.LTestAty instance) {
    }

    @Override
    public void injectAddBrandActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.AddBrandActivity instance) {
    }

    @Override
    public void injectAddVipActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.AddVipActivity instance) {
      // A new AddVipPresenter built for this activity, with its Api already set, goes into the
      // mPresenter field declared on BaseDaggerActivity.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, addVipPresenter());
      // The activity's own Api field gets the same GlobeUtil instance that the presenter received.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.AddVipActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectAdjustmentListActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.AdjustmentListActivity instance) {
      // The presenter is built on a new AdjustmentListModel; no Api reaches the activity itself.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, adjustmentListPresenter());
    }

    @Override
    public void injectAdjustmentReasonListActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.AdjustmentReasonListActivity instance) {
      // Only the Api is set; this screen gets no presenter from the graph.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.AdjustmentReasonListActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectAuthActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.AuthActivity instance) {
    }

    @Override
    public void injectBasicSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.BasicSettingActivity instance) {
      // The presenter field here is declared on BasicSettingActivity itself, which is why its own
      // members injector is used rather than BaseDaggerActivity's.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.BasicSettingActivity_MembersInjector.injectMPresenter(instance, basicSettingPresenter());
    }

    @Override
    public void injectBranchActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchActivity instance) {
      // branchPresenter() builds its model and view through two separate BranchModule instances.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, branchPresenter());
    }

    @Override
    public void injectBranchListActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchListActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, branchListPresenter());
      // The activity gets the shared DBManager directly, while its presenter's model holds only
      // the Api.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchListActivity_MembersInjector.injectDbManager(instance, singletonC.dbManager());
    }

    @Override
    public void injectBranchSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchSettingActivity instance) {
      // BranchSettingPresenter gets a BranchSettingModel and a LoginModel, each new, both reading
      // the same GlobeUtil objects.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchSettingActivity_MembersInjector.injectMPresenter(instance, branchSettingPresenter());
    }

    @Override
    public void injectBreakageActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.BreakageActivity instance) {
      // The model and view reach the presenter through BreakageModule's provide methods; see
      // model3() and view3().
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, breakagePresenter());
    }

    @Override
    public void injectBreakageDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.BreakageDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, breakageDetailPresenter());
    }

    @Override
    public void injectClientEditorActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ClientEditorActivity instance) {
    }

    @Override
    public void injectClientManageActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ClientManageActivity instance) {
    }

    @Override
    public void injectCollarUsedActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.CollarUsedActivity instance) {
      // Built through CollarUsedModule in the same way as the breakage screens, from a new
      // CollarUsedModel with its Api set by field.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, collarUsedPresenter());
    }

    @Override
    public void injectCollarUsedDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.CollarUsedDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, collarUsedDetailPresenter());
    }

    @Override
    public void injectCompanySettingAty(com.garsavel.merchantassistant.ui.mvp.ui.activity.CompanySettingAty instance) {
    }

    @Override
    public void injectCustIdSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.CustIdSettingActivity instance) {
      // CustIdSettingPresenter takes the activity as a second argument, next to a model that
      // carries its own DownloadManager.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.CustIdSettingActivity_MembersInjector.injectMPresenter(instance, custIdSettingPresenter());
    }

    @Override
    public void injectCustomerActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.CustomerActivity instance) {
    }

    @Override
    public void injectDeliveryAreaActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity instance) {
      // The presenter's view is whatever DeliveryAreaModule.provideView makes of the injected
      // activity.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, deliveryAreaPresenter());
    }

    @Override
    public void injectDeliveryAreaEditActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity instance) {
      // DeliveryAreaEditPresenter reuses the deliveryAreaModel() provision and so gets its own new
      // model, not the one of the list screen.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, deliveryAreaEditPresenter());
    }

    @Override
    public void injectDeliveryInDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryInDetailActivity instance) {
      // This model takes the Api through its constructor, so it is usable from the moment it is
      // constructed.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, deliveryInDetailPresenter());
    }

    @Override
    public void injectDeliveryOriginalOrderActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOriginalOrderActivity instance) {
    }

    @Override
    public void injectDeliveryOutActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOutActivity instance) {
      // DeliveryOutModel is constructed empty and gets its Api only afterward, by field.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, deliveryOutPresenter());
    }

    @Override
    public void injectDeliveryOutDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryOutDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, deliveryOutDetailPresenter());
    }

    @Override
    public void injectDeliveryReturnActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnActivity instance) {
      // DeliveryReturnActivity shares the orderListPresenter() provision with DeliveryInActivity
      // and DeliveryReturnInActivity; each injection builds its own presenter, whose view comes
      // from DeliveryReturnInModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, orderListPresenter());
      com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectDeliveryReturnDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnDetailActivity instance) {
      // The detail presenter is built on a DeliveryReturnDetailModel whose Api field is filled
      // after construction.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, deliveryReturnDetailPresenter());
    }

    @Override
    public void injectDeliveryReturnInDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryReturnInDetailActivity instance) {
      // Takes the return-in detail model, which receives the Api both at construction and by
      // field.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, deliveryReturnInDetailPresenter());
    }

    @Override
    public void injectFreshGoodsPricingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.FreshGoodsPricingActivity instance) {
      // The fresh-goods and plain pricing screens both use goodsPricingPresenter(), which is made
      // of an OrderListModel, this activity and a GoodsPricingRepository.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, goodsPricingPresenter());
    }

    @Override
    public void injectGoodsDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsDetailActivity instance) {
    }

    @Override
    public void injectGoodsEditMoreSupplierActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierActivity instance) {
      // The field is mPresenter, but what goes into it is a GoodsEditMoreSupplierViewModel, built
      // from the activity as returned by GoodsEditMoreSupplierModule and a new model.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, goodsEditMoreSupplierViewModel());
    }

    @Override
    public void injectGoodsEditMoreSupplierItemSelectActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierItemSelectActivity instance) {
      com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierItemSelectActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectGoodsEditorActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditorActivity instance) {
      // The model takes the Api by constructor; the view comes from GoodsEditorModule applied to
      // this activity.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, goodsEditorPresenter());
    }

    @Override
    public void injectGoodsListActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsListActivity instance) {
      // GoodsListModel gets both DBManager and Api through BaseShopCarModel's injector, which
      // places those fields in that base class.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, goodsListPresenter());
    }

    @Override
    public void injectGoodsPricingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, goodsPricingPresenter());
    }

    @Override
    public void injectGoodsPricingDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingDetailActivity instance) {
      // Four collaborators, all new: a detail model, the view, a pricing-type model and a pricing
      // repository.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, goodsPricingDetailPresenter());
    }

    @Override
    public void injectGoodsPricingShopCartActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingShopCartActivity instance) {
    }

    @Override
    public void injectGoodsPricingTypeActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingTypeActivity instance) {
    }

    @Override
    public void injectGoodsQueryActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsQueryActivity instance) {
    }

    @Override
    public void injectInventoryManagementActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.InventoryManagementActivity instance) {
      // Model and view come through InventoryManagementModule; a new module object is made for
      // each of the two.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, inventoryManagementPresenter());
    }

    @Override
    public void injectInventoryManagementDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.InventoryManagementDetailActivity instance) {
      // Same construction as the list screen, but on InventoryManagementDetailModel and its
      // module.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, inventoryManagementDetailPresenter());
    }

    @Override
    public void injectItemBrandActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemBrandActivity instance) {
    }

    @Override
    public void injectItemClassActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassActivity instance) {
      // ItemClassModule wraps a new ItemClassModel and derives the view from this activity.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, itemClassPresenter());
    }

    @Override
    public void injectItemClassTreeActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClassTreeActivity instance) {
      // ItemClassTreeActivity and ItemClsActivity receive the same kind of presenter,
      // ItemClsPresenter, each injection its own.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, itemClsPresenter());
    }

    @Override
    public void injectItemClsActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, itemClsPresenter());
    }

    @Override
    public void injectItemClsDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, itemClsDetailPresenter());
      // The DBManager goes to the activity; the presenter's model received only the Api.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsDetailActivity_MembersInjector.injectMDBManager(instance, singletonC.dbManager());
    }

    @Override
    public void injectItemClsShowActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ItemClsShowActivity instance) {
      // ItemClsShowModel carries the DBManager and no Api.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, itemClsShowPresenter());
    }

    @Override
    public void injectLabelEditActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelEditActivity instance) {
      // LabelEditPresenter takes the Api directly, besides the activity and a new
      // LabelSettingModel.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelEditActivity_MembersInjector.injectMPresenter(instance, labelEditPresenter());
    }

    @Override
    public void injectLabelPrintActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelPrintActivity instance) {
    }

    @Override
    public void injectLabelProfileActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelProfileActivity instance) {
      // Only a LabelSettingModel, which has no injected fields of its own.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelProfileActivity_MembersInjector.injectModel(instance, labelSettingModel());
    }

    @Override
    public void injectLabelSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity instance) {
    }

    @Override
    public void injectLoginActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity instance) {
      // LoginPresenter has the widest graph here, with six arguments, five of them new models; see
      // loginPresenter().
      com.garsavel.merchantassistant.ui.mvp.ui.activity.LoginActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
    }

    @Override
    public void injectMainActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity instance) {
      // MainPresenter gets the activity, a MainModel and the Api; the MainModel holds the Api and
      // the DBManager as well.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.MainActivity_MembersInjector.injectMPresenter(instance, mainPresenter());
    }

    @Override
    public void injectMorePackagPriceActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.MorePackagPriceActivity instance) {
      // Model and view come through MorePackagPriceModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, morePackagPricePresenter());
    }

    @Override
    public void injectMoveStoreHouseActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.MoveStoreHouseActivity instance) {
      // MoveStoreHouseModel is built empty and gets its Api by field.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, moveStoreHousePresenter());
    }

    @Override
    public void injectMoveStoreHouseDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.MoveStoreHouseDetailActivity instance) {
      // The detail model takes the Api through its constructor instead.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, moveStoreHouseDetailPresenter());
    }

    @Override
    public void injectMultipleBranchActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleBranchActivity instance) {
      // MultipleBranchActivity and SpecialBranchActivity take a bare BranchModel, without the
      // BranchModule wrapping used for branchPresenter().
      com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleBranchActivity_MembersInjector.injectModel(instance, branchModel());
    }

    @Override
    public void injectMultipleCustomerActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleCustomerActivity instance) {
    }

    @Override
    public void injectMultipleOrderManActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleOrderManActivity instance) {
    }

    @Override
    public void injectNewProductEditorActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.NewProductEditorActivity instance) {
    }

    @Override
    public void injectNewProductListActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.NewProductListActivity instance) {
      // Here the presenter itself, not a model, gets the Api field; its only constructor argument
      // is the view.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, newProductListPresenter());
    }

    @Override
    public void injectOriginalOrderActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.OriginalOrderActivity instance) {
      // Model and view come through OriginalOrderModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, originalOrderPresenter());
    }

    @Override
    public void injectPaperPrintSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PaperPrintSettingActivity instance) {
    }

    @Override
    public void injectPrepareInventoryDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PrepareInventoryDetailActivity instance) {
      // PrepareInventoryDetailPresenter is built with no arguments and nothing injected into it.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, prepareInventoryDetailPresenter());
    }

    @Override
    public void injectPriceTagPrintActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PriceTagPrintActivity instance) {
      // Model and view come through PriceTagPrintModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, priceTagPrintPresenter());
    }

    @Override
    public void injectPriceTagPrintDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PriceTagPrintDetailActivity instance) {
      // The detail presenter's model takes the Api by constructor.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, priceTagPrintDetailPresenter());
    }

    @Override
    public void injectPricingOptionsSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PricingOptionsSettingActivity instance) {
      // PricingOptionsSettingActivity takes a GoodsPricingRepository directly, a new one per
      // injection.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.PricingOptionsSettingActivity_MembersInjector.injectRepository(instance, goodsPricingRepository());
    }

    @Override
    public void injectPrintCloudAddActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintCloudAddActivity instance) {
      // Both print-cloud presenters, this one and the setting one below, are assembled through
      // PrintSettingModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, printCloudAddPresenter());
    }

    @Override
    public void injectPrintCloudSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintCloudSettingActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, printCloudSettingPresenter());
    }

    @Override
    public void injectPrintCloudStoreActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintCloudStoreActivity instance) {
      com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintCloudStoreActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectPrintTemplateYoupiActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintTemplateYoupiActivity instance) {
      com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintTemplateYoupiActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectProcurementOrderActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementOrderActivity instance) {
      // Built with plain constructors and direct module calls rather than generated factories; see
      // procurementOrderPresenter().
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, procurementOrderPresenter());
    }

    @Override
    public void injectProcurementOrderDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementOrderDetailActivity instance) {
      // The detail model carries both DBManager and Api, both set by field.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, procurementOrderDetailPresenter());
    }

    @Override
    public void injectProcurementPlanActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementPlanActivity instance) {
      // ProcurementPlanModule is instantiated and called directly for both model and view.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, procurementPlanPresenter());
    }

    @Override
    public void injectProcurementPlanDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementPlanDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, procurementPlanDetailPresenter());
    }

    @Override
    public void injectProcurementStorageActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity instance) {
      // The presenter pairs a ProcurementStorageModel with an OrderListModel.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, procurementStoragePresenter());
    }

    @Override
    public void injectProcurementStorageDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageDetailActivity instance) {
      // ProcurementStorageDetailPresenter receives the DBManager directly, next to its model.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, procurementStorageDetailPresenter());
    }

    @Override
    public void injectProcurementStorageDetailItemActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageDetailItemActivity instance) {
    }

    @Override
    public void injectPurchaseInStorageBatchActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseInStorageBatchActivity instance) {
      // The presenter takes this activity cast to PurchaseInStorageBatchContract.View, so only an
      // activity that implements that interface can be injected this way without a
      // ClassCastException.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, purchaseInStorageBatchPresenter());
    }

    @Override
    public void injectPurchaseReturnActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseReturnActivity instance) {
      // Same cast as above, here to PurchaseReturnContract.View.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, purchaseReturnPresenter());
    }

    @Override
    public void injectPurchaseReturnDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseReturnDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, purchaseReturnDetailPresenter());
      // The activity's DBManager is the same object the presenter's model was given.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.PurchaseReturnDetailActivity_MembersInjector.injectDbManager(instance, singletonC.dbManager());
    }

    @Override
    public void injectQuickInventoryActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.QuickInventoryActivity instance) {
      // Again the activity is cast, here to QuickInventoryContract.View, before it reaches the
      // presenter.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, quickInventoryPresenter());
    }

    @Override
    public void injectQuickInventoryDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.QuickInventoryDetailActivity instance) {
      // The detail model receives the Api both by constructor and by field.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, quickInventoryDetailPresenter());
    }

    @Override
    public void injectRequestGoodsActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsActivity instance) {
      // RequestGoodsPresenter gets only its model; the activity receives the Api on the next line.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, requestGoodsPresenter());
      com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectRequestGoodsDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsDetailActivity instance) {
      // The detail presenter takes its model, the activity and the Api.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, requestGoodsDetailPresenter());
    }

    @Override
    public void injectSaleActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleActivity instance) {
      // salePresenter() hands the presenter listDetailBean(); the next line gives the activity
      // that same list object, so changes made on one side are seen on the other.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, salePresenter());
      com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleActivity_MembersInjector.injectGoods(instance, listDetailBean());
    }

    @Override
    public void injectSaleQueryActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleQueryActivity instance) {
      // The presenter gets the Api by field after it is constructed with the activity.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, saleQueryPresenter());
    }

    @Override
    public void injectSaleQueryDetailsActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleQueryDetailsActivity instance) {
      // The activity is cast to SaleQueryDetailsContract.View for the presenter.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, saleQueryDetailsPresenter());
    }

    @Override
    public void injectSaleSaleCollectionActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SaleSaleCollectionActivity instance) {
      // Model and view come through SaleSaleCollectionModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, saleSaleCollectionPresenter());
    }

    @Override
    public void injectSearchItemForGoodsListActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemForGoodsListActivity instance) {
      // SearchItemForGoodsListModel takes Api and DBManager by constructor.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemForGoodsListActivity_MembersInjector.injectModel(instance, searchItemForGoodsListModel());
    }

    @Override
    public void injectSearchItemForShoppingCartActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemForShoppingCartActivity instance) {
    }

    @Override
    public void injectSelectDepartmentActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectDepartmentActivity instance) {
      com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectDepartmentActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectSelectGoodsActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectGoodsActivity instance) {
      // SelectGoodsPresenter is constructed with the activity and the cached list.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, selectGoodsPresenter());
      // The activity's orderGoods field receives the same list; the cache is per activity
      // component, so another activity gets a different list.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.SelectGoodsActivity_MembersInjector.injectOrderGoods(instance, listDetailBean());
    }

    @Override
    public void injectSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SettingActivity instance) {
    }

    @Override
    public void injectShiftWorkStatisticActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ShiftWorkStatisticActivity instance) {
      // Built from the Api alone.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.ShiftWorkStatisticActivity_MembersInjector.injectMPresenter(instance, shiftWorkStatisticPresenter());
    }

    @Override
    public void injectShopCartActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopCartActivity instance) {
    }

    @Override
    public void injectShoppeManageActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.ShoppeManageActivity instance) {
      com.garsavel.merchantassistant.ui.mvp.ui.activity.ShoppeManageActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectSingleItemClsLevelActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SingleItemClsLevelActivity instance) {
      com.garsavel.merchantassistant.ui.mvp.ui.activity.SingleItemClsLevelActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectSpecialBranchActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SpecialBranchActivity instance) {
      com.garsavel.merchantassistant.ui.mvp.ui.activity.SpecialBranchActivity_MembersInjector.injectModel(instance, branchModel());
    }

    @Override
    public void injectStatusActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.StatusActivity instance) {
      // StatusModel takes the Api by constructor.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.StatusActivity_MembersInjector.injectModel(instance, statusModel());
    }

    @Override
    public void injectStockQueryActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.StockQueryActivity instance) {
    }

    @Override
    public void injectStoreInventoryActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.StoreInventoryActivity instance) {
      // Model and view come through StoreInventoryModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, storeInventoryPresenter());
    }

    @Override
    public void injectSupActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SupActivity instance) {
      // Model and view come through SupModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, supPresenter());
    }

    @Override
    public void injectSystemSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.SystemSettingActivity instance) {
    }

    @Override
    public void injectTakeAwayActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.TakeAwayActivity instance) {
      // TakeAwayActivity and TakeAwayDetailActivity each get a TakeAwayPresenter of their own,
      // built from the same provision.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, takeAwayPresenter());
    }

    @Override
    public void injectTakeAwayDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.TakeAwayDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, takeAwayPresenter());
    }

    @Override
    public void injectTicketSettingYoupiActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.TicketSettingYoupiActivity instance) {
      // Model and view come through TicketYoupiModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, ticketYoupiPresenter());
    }

    @Override
    public void injectTransferInDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferInDetailActivity instance) {
      // The presenter gets both a TransferInDetailModel and a TransferOutDetailModel.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, transferInDetailPresenter());
    }

    @Override
    public void injectTransferOutActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutActivity instance) {
      // The presenter wraps a TransferOutModel with its Api set by field.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, transferOutPresenter());
    }

    @Override
    public void injectTransferOutDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.TransferOutDetailActivity instance) {
      // The presenter wraps a new TransferOutDetailModel, a different instance from the one the
      // transfer-in detail presenter builds.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, transferOutDetailPresenter());
    }

    @Override
    public void injectUpgradeActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.UpgradeActivity instance) {
    }

    @Override
    public void injectVipChargeActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity instance) {
      // The presenter's first argument is the activity as produced by VipChargeModule; see
      // vipChargeActivity().
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, vipChargePresenter());
    }

    @Override
    public void injectWarehouseAllocationMethodActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.WarehouseAllocationMethodActivity instance) {
    }

    @Override
    public void injectWholeSaleOrdersActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleOrdersActivity instance) {
      // Model and view come through WholeSaleOrdersModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, wholeSaleOrdersPresenter());
    }

    @Override
    public void injectWholeSaleOrdersDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleOrdersDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, wholeSaleOrdersDetailPresenter());
      // The activity and the presenter's model both hold the GlobeUtil DBManager.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleOrdersDetailActivity_MembersInjector.injectDbManager(instance, singletonC.dbManager());
    }

    @Override
    public void injectWholeSalePaymentActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSalePaymentActivity instance) {
      // Model and view come through WholeSalePaymentModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, wholeSalePaymentPresenter());
    }

    @Override
    public void injectWholeSaleReturnActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleReturnActivity instance) {
      // Model and view come through WholeSaleReturnModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, wholeSaleReturnPresenter());
    }

    @Override
    public void injectWholeSaleReturnDetailActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleReturnDetailActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, wholeSaleReturnDetailPresenter());
      // As with the orders detail screen, the DBManager goes to both the activity and the model.
      com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleReturnDetailActivity_MembersInjector.injectDbManager(instance, singletonC.dbManager());
    }

    @Override
    public void injectWholeSaleSalesActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleSalesActivity instance) {
      // Model and view come through WholeSaleSalesModule.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, wholeSaleSalesPresenter());
    }

    @Override
    public void injectYoupiPaymentSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.YoupiPaymentSettingActivity instance) {
    }

    @Override
    public void injectYoupiScreenSettingActivity(com.garsavel.merchantassistant.ui.mvp.ui.activity.YoupiScreenSettingActivity instance) {
    }

    @Override
    public void injectPropertyActivity(com.garsavel.merchantassistant.ui.mvvm.basicfile.PropertyActivity instance) {
    }

    @Override
    public void injectBranchSupplierAty(com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierAty instance) {
    }

    @Override
    public void injectSelectShelfActivity(com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.SelectShelfActivity instance) {
      // Only the Api is set; the screen gets no presenter from the graph.
      com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.SelectShelfActivity_MembersInjector.injectApi(instance, singletonC.api());
    }

    @Override
    public void injectShelfManagerActivity(com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerActivity instance) {
    }

    @Override
    public void injectChartDetailActivity(com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartDetailActivity instance) {
    }

    @Override
    public void injectChartOrderDetailActivity(com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartOrderDetailActivity instance) {
    }

    @Override
    public void injectChartSearchActivity(com.garsavel.merchantassistant.ui.mvvm.chart.ui.ChartSearchActivity instance) {
    }

    @Override
    public void injectNewChartDetailActivity(com.garsavel.merchantassistant.ui.mvvm.chart.ui.NewChartDetailActivity instance) {
    }

    @Override
    public void injectClientSettleActivity(com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleActivity instance) {
    }

    @Override
    public void injectClientSettlePayActivity(com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.ClientSettlePayActivity instance) {
    }

    @Override
    public void injectSelectSettlePayActivity(com.garsavel.merchantassistant.ui.mvvm.client_settle.pay.SelectSettlePayActivity instance) {
    }

    @Override
    public void injectDeliveryInActivity(com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInActivity instance) {
      // DeliveryInActivity and DeliveryReturnInActivity, though in mvvm packages, still receive an
      // OrderListPresenter in the base mPresenter field.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, orderListPresenter());
    }

    @Override
    public void injectDeliveryReturnInActivity(com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, orderListPresenter());
    }

    @Override
    public void injectFieldMappingAty(com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingAty instance) {
    }

    @Override
    public void injectFreshPurchaseAddOrderActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderActivity instance) {
    }

    @Override
    public void injectFreshPurchaseCostDetailActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailActivity instance) {
    }

    @Override
    public void injectCustPriceMgmtActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtActivity instance) {
    }

    @Override
    public void injectPriceLevelEditorAty(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorAty instance) {
    }

    @Override
    public void injectPriceLevelSelectAty(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect.PriceLevelSelectAty instance) {
    }

    @Override
    public void injectFreshPurchaseListItemFilterActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivity instance) {
      // The activity gets a factory rather than a model. The provider lambda calls
      // freshPurchaseListItemFilterRepository() on every get(), so each model the factory creates
      // gets its own new repository.
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivity_MembersInjector.injectAssistedFactory(instance, new com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterModel_AssistedFactory_Impl(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterModel_Factory.create((javax.inject.Provider) () -> freshPurchaseListItemFilterRepository())));
    }

    @Override
    public void injectFreshWeighMainActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainActivity instance) {
    }

    @Override
    public void injectFreshWeighPurchaseDetailActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity instance) {
    }

    @Override
    public void injectFreshWeighScaleSettingActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingActivity instance) {
    }

    @Override
    public void injectFreshWeighScaleSettingAty(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingAty instance) {
    }

    @Override
    public void injectTicketPrinterSettingAty(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.TicketPrinterSettingAty instance) {
    }

    @Override
    public void injectGenerateDeliveryOutActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutActivity instance) {
    }

    @Override
    public void injectGenerateDeliveryOutDetailActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailActivity instance) {
    }

    @Override
    public void injectGenerateFreshPurchaseInStorageActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageActivity instance) {
    }

    @Override
    public void injectGenerateFreshPurchaseOPItemDetailActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseOPItemDetailActivity instance) {
      // Only the model is set; it has no constructor arguments.
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseOPItemDetailActivity_MembersInjector.injectGenerateFreshPurchaseModel(instance, generateFreshPurchaseModel());
    }

    @Override
    public void injectGenerateFreshPurchaseActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseActivity instance) {
    }

    @Override
    public void injectFreshPurchaseItemDetailActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailActivity instance) {
    }

    @Override
    public void injectPurchaseGoodsPropertyDetailActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailActivity instance) {
    }

    @Override
    public void injectPurchaseGoodsPropertySearchActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySearchActivity instance) {
    }

    @Override
    public void injectPurchaseGoodsPropertySetActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity instance) {
    }

    @Override
    public void injectFreshPurchaseItemClassGroupDetailActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailActivity instance) {
      // The presenter is built with the activity and a model that takes the Api by constructor.
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailActivity_MembersInjector.injectMPresenter(instance, freshPurchaseItemClassGroupDetailPresenter());
    }

    @Override
    public void injectFreshPurchaseActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseActivity instance) {
      // FreshPurchasePresenter gets the activity and a FreshPurchaseModel, which brings its own
      // FreshPurchaseWaveModel.
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseActivity_MembersInjector.injectMPresenter(instance, freshPurchasePresenter());
    }

    @Override
    public void injectFreshPurchaseBranchSelectionActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionActivity instance) {
    }

    @Override
    public void injectFreshPurchaseBulkPurchaseAty(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseAty instance) {
    }

    @Override
    public void injectFreshPurchaseListActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListActivity instance) {
    }

    @Override
    public void injectFreshPurchaseOrderActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderActivity instance) {
    }

    @Override
    public void injectFreshOperationLogActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.ui.FreshOperationLogActivity instance) {
    }

    @Override
    public void injectFreshPurchaseReportActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportActivity instance) {
    }

    @Override
    public void injectFreshBranchOrderGenerateSettingActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshBranchOrderGenerateSettingActivity instance) {
      // Five fresh-purchase setting screens take a FreshSettingModel, each a new one with its own
      // FreshPurchaseWaveModel.
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshBranchOrderGenerateSettingActivity_MembersInjector.injectModel(instance, freshSettingModel());
    }

    @Override
    public void injectFreshMoreTimesGenerateInboundSettingActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateInboundSettingActivity instance) {
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateInboundSettingActivity_MembersInjector.injectModel(instance, freshSettingModel());
    }

    @Override
    public void injectFreshMoreTimesGenerateOrderSettingActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateOrderSettingActivity instance) {
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshMoreTimesGenerateOrderSettingActivity_MembersInjector.injectModel(instance, freshSettingModel());
    }

    @Override
    public void injectFreshPurchaseBranchSortSettingActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseBranchSortSettingActivity instance) {
      // The field takes a FreshPurchaseBranchSortSettingModel whose Api is set after construction.
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseBranchSortSettingActivity_MembersInjector.injectFreshPurchaseBranchSortSettingModel(instance, freshPurchaseBranchSortSettingModel());
    }

    @Override
    public void injectFreshPurchaseCostEditActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostEditActivity instance) {
    }

    @Override
    public void injectFreshPurchaseCostListActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostListActivity instance) {
    }

    @Override
    public void injectFreshPurchaseItemSortSettingActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseItemSortSettingActivity instance) {
    }

    @Override
    public void injectFreshPurchaseWaveSettingAty(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseWaveSettingAty instance) {
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseWaveSettingAty_MembersInjector.injectModel(instance, freshSettingModel());
    }

    @Override
    public void injectFreshPurchaseWaveStepSettingAty(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseWaveStepSettingAty instance) {
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseWaveStepSettingAty_MembersInjector.injectModel(instance, freshSettingModel());
    }

    @Override
    public void injectFreshSettingActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingActivity instance) {
    }

    @Override
    public void injectManageStockPcsActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsActivity instance) {
    }

    @Override
    public void injectFreshPurchaseClsSettingActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivity instance) {
    }

    @Override
    public void injectFreshPurchaseRequestBranchSetActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetActivity instance) {
    }

    @Override
    public void injectStorehouseGoodsListActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListActivity instance) {
    }

    @Override
    public void injectStorehouseGoodsSetActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetActivity instance) {
    }

    @Override
    public void injectWarehouseManagementActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivity instance) {
      // The model takes the DBManager only.
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivity_MembersInjector.injectModel(instance, storehouseGoodsSetModel());
    }

    @Override
    public void injectFreshPurchaseWaveActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveActivity instance) {
      // The wave model is built on the Api by constructor.
      com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveActivity_MembersInjector.injectModel(instance, freshPurchaseWaveModel());
    }

    @Override
    public void injectFreshPurchaseWaveEditActivity(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditActivity instance) {
      // The presenter pairs the activity, as returned by FreshPurchaseWaveEditModule, with a new
      // wave model.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, freshPurchaseWaveEditPresenter());
    }

    @Override
    public void injectGoodsShelfManagerActivity(com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity instance) {
    }

    @Override
    public void injectAuthManagerActivity(com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerActivity instance) {
    }

    @Override
    public void injectAuthManagerSearchActivity(com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerSearchActivity instance) {
    }

    @Override
    public void injectSelectAuthLoginBranchActivity(com.garsavel.merchantassistant.ui.mvvm.grant.SelectAuthLoginBranchActivity instance) {
      // SelectAuthLoginBranchActivity gets a BranchSettingModel, which carries its own new
      // DownloadManager.
      com.garsavel.merchantassistant.ui.mvvm.grant.SelectAuthLoginBranchActivity_MembersInjector.injectBranchSettingModel(instance, branchSettingModel());
    }

    @Override
    public void injectInventoryBatchDetailActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchDetailActivity instance) {
    }

    @Override
    public void injectInventoryBatchListActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchListActivity instance) {
      // The presenter wraps an InventoryRepository, which wraps an InventoryEntryDetailModel.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, inventoryBatchListPresenter());
    }

    @Override
    public void injectInventoryDiscrepancyActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryDiscrepancyActivity instance) {
      // The discrepancy screen and the range-select screen each receive a new InventoryRepository.
      com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryDiscrepancyActivity_MembersInjector.injectRepository(instance, inventoryRepository());
    }

    @Override
    public void injectInventoryDiscrepancySearchActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryDiscrepancySearchActivity instance) {
    }

    @Override
    public void injectInventoryPlanActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryPlanActivity instance) {
    }

    @Override
    public void injectRangeItemSelectActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.RangeItemSelectActivity instance) {
      com.garsavel.merchantassistant.ui.mvvm.inventory.batch.RangeItemSelectActivity_MembersInjector.injectInventoryRepository(instance, inventoryRepository());
    }

    @Override
    public void injectInventoryBatchSelectActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectActivity instance) {
    }

    @Override
    public void injectInventoryEntryDetailActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity instance) {
      // The presenter comes through InventoryEntryDetailModule and gets the Api by field
      // afterward.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, inventoryEntryDetailPresenter());
    }

    @Override
    public void injectInventoryEntryListActivity(com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, inventoryEntryListPresenter());
      // A second presenter, a MainPresenter with its own MainModel, goes into a separate field of
      // the same activity.
      com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListActivity_MembersInjector.injectMMainPresenter(instance, mainPresenter());
    }

    @Override
    public void injectMallPromotionListActivity(com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListActivity instance) {
    }

    @Override
    public void injectMallPromotionGoodsSelectActivity(com.garsavel.merchantassistant.ui.mvvm.mall.cart.MallPromotionGoodsSelectActivity instance) {
    }

    @Override
    public void injectMallPromotionDetailActivity(com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionDetailActivity instance) {
    }

    @Override
    public void injectMallPromotionEditorActivity(com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionEditorActivity instance) {
    }

    @Override
    public void injectMallPromotionTypeActivity(com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionTypeActivity instance) {
    }

    @Override
    public void injectPromotionEndDetailAty(com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndDetailAty instance) {
    }

    @Override
    public void injectPromotionEndListActivity(com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListActivity instance) {
    }

    @Override
    public void injectPromotionListActivity(com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionListActivity instance) {
    }

    @Override
    public void injectPromotionListSelectAty(com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionListSelectAty instance) {
    }

    @Override
    public void injectOCRRechargeAty(com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeAty instance) {
    }

    @Override
    public void injectOCRRechargeBillDetailAty(com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRRechargeBillDetailAty instance) {
    }

    @Override
    public void injectOperatorSelectActivity(com.garsavel.merchantassistant.ui.mvvm.operatorselect.OperatorSelectActivity instance) {
    }

    @Override
    public void injectPendingOrderListActivity(com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListActivity instance) {
    }

    @Override
    public void injectPriceTagDiscountAty(com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountAty instance) {
    }

    @Override
    public void injectPriceTagDiscountDetailAty(com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailAty instance) {
    }

    @Override
    public void injectPrinterEditActivity(com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.PrinterEditActivity instance) {
    }

    @Override
    public void injectReceiptAddActivity(com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptAddActivity instance) {
      // The model has no constructor arguments or injected fields.
      com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptAddActivity_MembersInjector.injectReceiptSettingModel(instance, receiptSettingModel());
    }

    @Override
    public void injectReceiptEditActivity(com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptEditActivity instance) {
    }

    @Override
    public void injectReceiptTemplateActivity(com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptTemplateActivity instance) {
    }

    @Override
    public void injectPurchaseReturnPlanActivity(com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanActivity instance) {
    }

    @Override
    public void injectRoleMemberActivity(com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RoleMemberActivity instance) {
      // All three role screens get a RolePermissionsViewModel built here directly with the
      // activity and a new model; each injection makes a new one.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, rolePermissionsViewModel());
    }

    @Override
    public void injectRolePermissionsActivity(com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, rolePermissionsViewModel());
    }

    @Override
    public void injectRolePermissionsSetActivity(com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsSetActivity instance) {
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, rolePermissionsViewModel());
    }

    @Override
    public void injectSalePromoteActivity(com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteActivity instance) {
    }

    @Override
    public void injectSelectCarAty(com.garsavel.merchantassistant.ui.mvvm.selector.SelectCarAty instance) {
    }

    @Override
    public void injectSelectCardBoardAty(com.garsavel.merchantassistant.ui.mvvm.selector.SelectCardBoardAty instance) {
    }

    @Override
    public void injectSelectDriverAty(com.garsavel.merchantassistant.ui.mvvm.selector.SelectDriverAty instance) {
    }

    @Override
    public void injectSelectFreshCenterActivity(com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshCenterActivity instance) {
      // SelectFreshCenterActivity gets a FreshPurchaseModel built on the Api and a new wave model.
      com.garsavel.merchantassistant.ui.mvvm.selector.SelectFreshCenterActivity_MembersInjector.injectFreshPurchaseModel(instance, freshPurchaseModel());
    }

    @Override
    public void injectSelectGatherManAty(com.garsavel.merchantassistant.ui.mvvm.selector.SelectGatherManAty instance) {
    }

    @Override
    public void injectSelectPSBranchAndStockAty(com.garsavel.merchantassistant.ui.mvvm.selector.SelectPSBranchAndStockAty instance) {
    }

    @Override
    public void injectSettingCategoryActivity(com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoryActivity instance) {
    }

    @Override
    public void injectSettingDetailActivity(com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailActivity instance) {
    }

    @Override
    public void injectLocalSettingActivity(com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingActivity instance) {
    }

    @Override
    public void injectNewSysSettingActivity(com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingActivity instance) {
    }

    @Override
    public void injectYCSettingActivity(com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingActivity instance) {
    }

    @Override
    public void injectYPSettingActivity(com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingActivity instance) {
    }

    @Override
    public void injectShelfSequenceAty(com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceAty instance) {
    }

    @Override
    public void injectShelfSeqAdjustAty(com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustAty instance) {
    }

    @Override
    public void injectOrderPickingOrderDetailActivity(com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingOrderDetailActivity instance) {
    }

    @Override
    public void injectSortOrderListActivity(com.garsavel.merchantassistant.ui.mvvm.sort.SortOrderListActivity instance) {
    }

    @Override
    public void injectSortRecheckListActivity(com.garsavel.merchantassistant.ui.mvvm.sort.SortRecheckListActivity instance) {
    }

    @Override
    public void injectMoveGoodsByCardBoardAty(com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.move.MoveGoodsByCardBoardAty instance) {
    }

    @Override
    public void injectSowingGoodsByBoardAty(com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardAty instance) {
    }

    @Override
    public void injectSowingGoodsAty(com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsAty instance) {
    }

    @Override
    public void injectStockLimitSearchActivity(com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchActivity instance) {
    }

    @Override
    public void injectStockLimitSetActivity(com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSetActivity instance) {
    }

    @Override
    public void injectTodayDeliveryTaskActivity(com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskActivity instance) {
    }

    @Override
    public void injectTodayDeliveryTaskOnLoadActivity(com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadActivity instance) {
    }

    @Override
    public void injectTodayDeliveryTaskOnUpLoadActivity(com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadActivity instance) {
    }

    @Override
    public void injectDeliveryTaskHistoryActivity(com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui.DeliveryTaskHistoryActivity instance) {
    }

    @Override
    public void injectTransferInActivity(com.garsavel.merchantassistant.ui.mvvm.transferIn.TransferInActivity instance) {
      // The transfer-in view model is built here directly from a repository factory, outside the
      // view-model map.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, transferInViewModel());
    }

    @Override
    public void injectTransferRequestListActivity(com.garsavel.merchantassistant.ui.mvvm.transferRequest.TransferRequestListActivity instance) {
      // Likewise, the transfer-request list view model is made per injection from a new
      // repository.
      com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector.injectMPresenter(instance, transferRequestListViewModel());
    }

    @Override
    public void injectTransferRequestDetailAty(com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailAty instance) {
    }

    @Override
    public void injectSelectRoleActivity(com.garsavel.merchantassistant.ui.mvvm.userManager.SelectRoleActivity instance) {
    }

    @Override
    public void injectUserEditorActivity(com.garsavel.merchantassistant.ui.mvvm.userManager.UserEditorActivity instance) {
    }

    @Override
    public void injectUserManagerActivity(com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerActivity instance) {
    }

    @Override
    public void injectVipQueryAty(com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryAty instance) {
    }

    @Override
    public void injectWechatLoginBindActivity(com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindActivity instance) {
      // LoginModel carries DBManager and Api by constructor.
      com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindActivity_MembersInjector.injectLoginModel(instance, loginModel());
      // WechatLoginBindModel carries only the DBManager.
      com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindActivity_MembersInjector.injectWechatLoginBindModel(instance, wechatLoginBindModel());
    }

    @Override
    public void injectWholeSaleOrderDetailAty(com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty instance) {
    }

    @Override
    public void injectWmsContainerCodePrintActivity(com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintActivity instance) {
    }

    @Override
    public void injectCrossDockPickingActivity(com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingActivity instance) {
      // The activity's scan source is a different object from the one CrossDockPickingViewModel
      // receives from its own component.
      com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingActivity_MembersInjector.injectScanSource(instance, crossDockPickingScanSource());
    }

    @Override
    public void injectRestockActivity(com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockActivity instance) {
    }

    @Override
    public void injectRestockDetailActivity(com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailActivity instance) {
    }

    @Override
    public void injectWMSSettingActivity(com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingActivity instance) {
    }

    @Override
    public void injectStoreListActivity(com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListActivity instance) {
    }

    @Override
    public void injectShelfInventoryQueryAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryAty instance) {
    }

    @Override
    public void injectShelfSelectAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectAty instance) {
    }

    @Override
    public void injectTransferShelfAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfAty instance) {
    }

    @Override
    public void injectShelvesInventoryDetailAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty instance) {
    }

    @Override
    public void injectShelvesOnListAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListAty instance) {
    }

    @Override
    public void injectBOrderSelectedAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedAty instance) {
    }

    @Override
    public void injectCargoLocationListAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListAty instance) {
    }

    @Override
    public void injectShelvesOnDetailAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailAty instance) {
    }

    @Override
    public void injectShelvesOutDoneActivity(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutDoneActivity instance) {
    }

    @Override
    public void injectShelvesOutAssembleItemActivity(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleItemActivity instance) {
    }

    @Override
    public void injectShelvesOutGoodsAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsAty instance) {
    }

    @Override
    public void injectBusinessSelectActivity(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.BusinessSelectActivity instance) {
    }

    @Override
    public void injectShelvesOutListAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListAty instance) {
    }

    @Override
    public void injectShelvesOutDetailAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailAty instance) {
    }

    @Override
    public void injectShelvesQuickInventoryListAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListAty instance) {
    }

    @Override
    public void injectShelvesQuickInventoryDetailAty(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty instance) {
    }

    @Override
    public void injectWmsProcurementStorageDetailAty(com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty instance) {
    }

    @Override
    public void injectBomListSelectAty(com.garsavel.merchantassistant.ui.mvvm.workOrder.bomList.BomListSelectAty instance) {
    }

    @Override
    public void injectWorkOrderDetailAty(com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailAty instance) {
    }

    /**
     * Built with the activity, then given the Api by field. The constructor runs before that field
     * is filled, so it cannot use the Api; the same holds for every model below that is filled
     * through a members injector.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.AddVipPresenter addVipPresenter() {
      com.garsavel.merchantassistant.ui.mvp.presenter.AddVipPresenter instance = com.garsavel.merchantassistant.ui.mvp.presenter.AddVipPresenter_Factory.newInstance(activity);
      com.garsavel.merchantassistant.ui.mvp.presenter.AddVipPresenter_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    /**
     * One new model per presenter; nothing else in this component holds it.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel adjustmentListModel() {
      com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel instance = com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.AdjustmentListPresenter adjustmentListPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.AdjustmentListPresenter_Factory.newInstance(adjustmentListModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.BasicSettingPresenter basicSettingPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.BasicSettingPresenter_Factory.newInstance(activity);
    }

    /**
     * Used by branchPresenter(), through BranchModule, and by MultipleBranchActivity and
     * SpecialBranchActivity; each call makes a new model.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.BranchModel branchModel() {
      com.garsavel.merchantassistant.ui.mvp.model.BranchModel instance = com.garsavel.merchantassistant.ui.mvp.model.BranchModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.BranchModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * BranchModule turns the concrete model into the contract type; a module object is made for
     * this call only.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.BranchContract.Model model() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.BranchModule_ProvideBranchModelFactory.provideBranchModel(new com.garsavel.merchantassistant.ui.mvp.di.module.BranchModule(), branchModel());
    }

    /**
     * The contract view is derived from this component's activity by BranchModule.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.BranchContract.View view() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.BranchModule_ProvideBranchViewFactory.provideBranchView(new com.garsavel.merchantassistant.ui.mvp.di.module.BranchModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.BranchPresenter branchPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.BranchPresenter_Factory.newInstance(model(), view());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.BranchListModel branchListModel() {
      com.garsavel.merchantassistant.ui.mvp.model.BranchListModel instance = com.garsavel.merchantassistant.ui.mvp.model.BranchListModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.BranchListModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * BranchListModule, like BranchModule, is created afresh for the model and again for the view.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract.Model model2() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.BranchListModule_ProvideBranchListModelFactory.provideBranchListModel(new com.garsavel.merchantassistant.ui.mvp.di.module.BranchListModule(), branchListModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.BranchListContract.View view2() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.BranchListModule_ProvideBranchListViewFactory.provideBranchListView(new com.garsavel.merchantassistant.ui.mvp.di.module.BranchListModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.BranchListPresenter branchListPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.BranchListPresenter_Factory.newInstance(model2(), view2());
    }

    /**
     * A new DownloadManager per call, so the branch-setting and cust-id models never share one.
     */
    private com.garsavel.merchantassistant.module.function.download.DownloadManager downloadManager() {
      return com.garsavel.merchantassistant.module.function.download.DownloadManager_Factory.newInstance();
    }

    /**
     * Three constructor arguments: the Api, the DBManager and a new DownloadManager.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.BranchSettingModel branchSettingModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.BranchSettingModel_Factory.newInstance(singletonC.api(), singletonC.dbManager(), downloadManager());
    }

    /**
     * Built here for BranchSettingPresenter and LoginPresenter; the view-model component has a
     * separate method of the same name.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.LoginModel loginModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.LoginModel_Factory.newInstance(singletonC.dbManager(), singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.BranchSettingPresenter branchSettingPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.BranchSettingPresenter_Factory.newInstance(branchSettingModel(), loginModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.BreakageModel breakageModel() {
      com.garsavel.merchantassistant.ui.mvp.model.BreakageModel instance = com.garsavel.merchantassistant.ui.mvp.model.BreakageModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.BreakageModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * The breakage model is wrapped by BreakageModule into BreakageContract.Model.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract.Model model3() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.BreakageModule_ProvideBreakageModelFactory.provideBreakageModel(new com.garsavel.merchantassistant.ui.mvp.di.module.BreakageModule(), breakageModel());
    }

    /**
     * The breakage view is derived from this activity by BreakageModule.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract.View view3() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.BreakageModule_ProvideBreakageViewFactory.provideBreakageView(new com.garsavel.merchantassistant.ui.mvp.di.module.BreakageModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.BreakagePresenter breakagePresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.BreakagePresenter_Factory.newInstance(model3(), view3());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.BreakageDetailModel breakageDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.BreakageDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.BreakageDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.BreakageDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * The detail model follows the same pattern through BreakageDetailModule.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract.Model model4() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.BreakageDetailModule_ProvideBreakageDetailModelFactory.provideBreakageDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.BreakageDetailModule(), breakageDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.BreakageDetailContract.View view4() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.BreakageDetailModule_ProvideBreakageDetailViewFactory.provideBreakageDetailView(new com.garsavel.merchantassistant.ui.mvp.di.module.BreakageDetailModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.BreakageDetailPresenter breakageDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.BreakageDetailPresenter_Factory.newInstance(model4(), view4());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.CollarUsedModel collarUsedModel() {
      com.garsavel.merchantassistant.ui.mvp.model.CollarUsedModel instance = com.garsavel.merchantassistant.ui.mvp.model.CollarUsedModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.CollarUsedModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract.Model model5() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.CollarUsedModule_ProvideCollarUsedModelFactory.provideCollarUsedModel(new com.garsavel.merchantassistant.ui.mvp.di.module.CollarUsedModule(), collarUsedModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract.View view5() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.CollarUsedModule_ProvideCollarUsedViewFactory.provideCollarUsedView(new com.garsavel.merchantassistant.ui.mvp.di.module.CollarUsedModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.CollarUsedPresenter collarUsedPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.CollarUsedPresenter_Factory.newInstance(model5(), view5());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.CollarUsedDetailModel collarUsedDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.CollarUsedDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.CollarUsedDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.CollarUsedDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract.Model model6() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.CollarUsedDetailModule_ProvideCollarUsedDetailModelFactory.provideCollarUsedDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.CollarUsedDetailModule(), collarUsedDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract.View view6() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.CollarUsedDetailModule_ProvideCollarUsedDetailViewFactory.provideCollarUsedDetailView(new com.garsavel.merchantassistant.ui.mvp.di.module.CollarUsedDetailModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.CollarUsedDetailPresenter collarUsedDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.CollarUsedDetailPresenter_Factory.newInstance(model6(), view6());
    }

    /**
     * Same three arguments as branchSettingModel(): Api, DBManager and a DownloadManager of its
     * own.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.CustIdSettingModel custIdSettingModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.CustIdSettingModel_Factory.newInstance(singletonC.api(), singletonC.dbManager(), downloadManager());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.CustIdSettingPresenter custIdSettingPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.CustIdSettingPresenter_Factory.newInstance(custIdSettingModel(), activity);
    }

    /**
     * DeliveryAreaModule yields this activity typed as DeliveryAreaActivity for the presenter.
     */
    private com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaActivity deliveryAreaActivity() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.DeliveryAreaModule_ProvideViewFactory.provideView(new com.garsavel.merchantassistant.ui.mvp.di.module.DeliveryAreaModule(), activity);
    }

    /**
     * Shared by the area and area-edit presenters as a provision, never as an instance.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.DeliveryAreaModel deliveryAreaModel() {
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryAreaModel instance = com.garsavel.merchantassistant.ui.mvp.model.DeliveryAreaModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryAreaModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaPresenter deliveryAreaPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaPresenter_Factory.newInstance(deliveryAreaActivity(), deliveryAreaModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.ui.activity.DeliveryAreaEditActivity deliveryAreaEditActivity() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.DeliveryAreaEditModule_ProvideViewFactory.provideView(new com.garsavel.merchantassistant.ui.mvp.di.module.DeliveryAreaEditModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter deliveryAreaEditPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter_Factory.newInstance(deliveryAreaEditActivity(), deliveryAreaModel());
    }

    /**
     * The Api is passed at construction; there is no field injection for this model.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.DeliveryInDetailModel deliveryInDetailModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.DeliveryInDetailModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryInDetailPresenter deliveryInDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryInDetailPresenter_Factory.newInstance(deliveryInDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel deliveryOutModel() {
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel instance = com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOutPresenter deliveryOutPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOutPresenter_Factory.newInstance(deliveryOutModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutDetailModel deliveryOutDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutDetailModel_Factory.newInstance(singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOutDetailPresenter deliveryOutDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOutDetailPresenter_Factory.newInstance(deliveryOutDetailModel());
    }

    /**
     * Used by three presenters here (order list, goods pricing, procurement storage), and none of
     * them share an instance.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.OrderListModel orderListModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.OrderListModel_Factory.newInstance(singletonC.api());
    }

    /**
     * Although it comes from DeliveryReturnInModule, this view is used by every OrderListPresenter
     * built in this component.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.OrderListView orderListView() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.DeliveryReturnInModule_ProvideDeliveryReturnInViewFactory.provideDeliveryReturnInView(new com.garsavel.merchantassistant.ui.mvp.di.module.DeliveryReturnInModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.OrderListPresenter orderListPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.OrderListPresenter_Factory.newInstance(orderListModel(), orderListView());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnDetailModel deliveryReturnDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryReturnDetailPresenter deliveryReturnDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryReturnDetailPresenter_Factory.newInstance(deliveryReturnDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnInDetailModel deliveryReturnInDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnInDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnInDetailModel_Factory.newInstance(singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnInDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryReturnInDetailPresenter deliveryReturnInDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryReturnInDetailPresenter_Factory.newInstance(deliveryReturnInDetailModel());
    }

    /**
     * A new repository for each pricing presenter and for PricingOptionsSettingActivity.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository goodsPricingRepository() {
      return com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingPresenter goodsPricingPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingPresenter_Factory.newInstance(orderListModel(), activity, goodsPricingRepository());
    }

    /**
     * The module yields this activity typed as GoodsEditMoreSupplierActivity.
     */
    private com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsEditMoreSupplierActivity goodsEditMoreSupplierActivity() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.GoodsEditMoreSupplierModule_ProvideAtyFactory.provideAty(new com.garsavel.merchantassistant.ui.mvp.di.module.GoodsEditMoreSupplierModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.model.GoodsEditMoreSupplierModel goodsEditMoreSupplierModel() {
      com.garsavel.merchantassistant.ui.mvp.model.GoodsEditMoreSupplierModel instance = com.garsavel.merchantassistant.ui.mvp.model.GoodsEditMoreSupplierModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.GoodsEditMoreSupplierModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditMoreSupplierViewModel goodsEditMoreSupplierViewModel() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditMoreSupplierViewModel_Factory.newInstance(goodsEditMoreSupplierActivity(), goodsEditMoreSupplierModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.GoodsEditorModel goodsEditorModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.GoodsEditorModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.GoodsEditorContract.View view7() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.GoodsEditorModule_ProvideGoodsEditorViewFactory.provideGoodsEditorView(new com.garsavel.merchantassistant.ui.mvp.di.module.GoodsEditorModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditorPresenter goodsEditorPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditorPresenter_Factory.newInstance(goodsEditorModel(), view7());
    }

    /**
     * Both fields are filled through BaseShopCarModel's injector, after the no-argument
     * constructor.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.GoodsListModel goodsListModel() {
      com.garsavel.merchantassistant.ui.mvp.model.GoodsListModel instance = com.garsavel.merchantassistant.ui.mvp.model.GoodsListModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.BaseShopCarModel_MembersInjector.injectMDBManager(instance, singletonC.dbManager());
      com.garsavel.merchantassistant.ui.mvp.model.BaseShopCarModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * No module here: the concrete GoodsListModel is returned directly as the contract type.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.GoodsListContract.Model model7() {
      return goodsListModel();
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.GoodsListPresenter goodsListPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.GoodsListPresenter_Factory.newInstance(model7(), activity);
    }

    /**
     * The pricing detail model gets two fields: the Api and the DBManager.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingDetailModel goodsPricingDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingDetailModel_MembersInjector.injectDbManager(instance, singletonC.dbManager());
      return instance;
    }

    /**
     * GoodsPricingDetailModule wraps the model into its contract type.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract.Model model8() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.GoodsPricingDetailModule_ProvideGoodsPricingDetailModelFactory.provideGoodsPricingDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.GoodsPricingDetailModule(), goodsPricingDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract.View view8() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.GoodsPricingDetailModule_ProvideGoodsPricingDetailViewFactory.provideGoodsPricingDetailView(new com.garsavel.merchantassistant.ui.mvp.di.module.GoodsPricingDetailModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel goodsPricingTypeModel() {
      com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel instance = com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel_Factory.newInstance(singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingDetailPresenter goodsPricingDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingDetailPresenter_Factory.newInstance(model8(), view8(), goodsPricingTypeModel(), goodsPricingRepository());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementModel inventoryManagementModel() {
      com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementModel instance = com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract.Model model9() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.InventoryManagementModule_ProvideInventoryManagementModelFactory.provideInventoryManagementModel(new com.garsavel.merchantassistant.ui.mvp.di.module.InventoryManagementModule(), inventoryManagementModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementContract.View view9() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.InventoryManagementModule_ProvideInventoryManagementViewFactory.provideInventoryManagementView(new com.garsavel.merchantassistant.ui.mvp.di.module.InventoryManagementModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.InventoryManagementPresenter inventoryManagementPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.InventoryManagementPresenter_Factory.newInstance(model9(), view9());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementDetailModel inventoryManagementDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.InventoryManagementDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract.Model model10() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.InventoryManagementDetailModule_ProvideInventoryManagementDetailModelFactory.provideInventoryManagementDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.InventoryManagementDetailModule(), inventoryManagementDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.InventoryManagementDetailContract.View view10() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.InventoryManagementDetailModule_ProvideInventoryManagementDetailViewFactory.provideInventoryManagementDetailView(new com.garsavel.merchantassistant.ui.mvp.di.module.InventoryManagementDetailModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.InventoryManagementDetailPresenter inventoryManagementDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.InventoryManagementDetailPresenter_Factory.newInstance(model10(), view10());
    }

    /**
     * The class model gets its Api by field.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.ItemClassModel itemClassModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ItemClassModel instance = com.garsavel.merchantassistant.ui.mvp.model.ItemClassModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.ItemClassModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract.Model model11() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.ItemClassModule_ProvideItemClassModelFactory.provideItemClassModel(new com.garsavel.merchantassistant.ui.mvp.di.module.ItemClassModule(), itemClassModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract.View view11() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.ItemClassModule_ProvideItemClassViewFactory.provideItemClassView(new com.garsavel.merchantassistant.ui.mvp.di.module.ItemClassModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ItemClassPresenter itemClassPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ItemClassPresenter_Factory.newInstance(model11(), view11());
    }

    /**
     * The Cls model gets its Api by field; model12() returns it as the contract type without a
     * module.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.ItemClsModel itemClsModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ItemClsModel instance = com.garsavel.merchantassistant.ui.mvp.model.ItemClsModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.ItemClsModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ItemClsContract.Model model12() {
      return itemClsModel();
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsPresenter itemClsPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsPresenter_Factory.newInstance(model12(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ItemClsDetailModel itemClsDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ItemClsDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.ItemClsDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.ItemClsDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract.Model model13() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.ItemClsDetailModule_ProvideItemClsDetailModelFactory.provideItemClsDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.ItemClsDetailModule(), itemClsDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract.View view12() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.ItemClsDetailModule_ProvideItemClsDetailViewFactory.provideItemClsDetailView(new com.garsavel.merchantassistant.ui.mvp.di.module.ItemClsDetailModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsDetailPresenter itemClsDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsDetailPresenter_Factory.newInstance(model13(), view12());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel itemClsShowModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel instance = com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel_MembersInjector.injectMDBManager(instance, singletonC.dbManager());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsShowPresenter itemClsShowPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsShowPresenter_Factory.newInstance(itemClsShowModel());
    }

    /**
     * No arguments and no injected fields; each caller gets its own instance.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel labelSettingModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.LabelEditPresenter labelEditPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.LabelEditPresenter_Factory.newInstance(singletonC.api(), activity, labelSettingModel());
    }

    /**
     * No arguments and no injected fields, like yuYunLoginModel() below.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.YunFanLoginModel yunFanLoginModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.YunFanLoginModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvp.model.YuYunLoginModel yuYunLoginModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.YuYunLoginModel_Factory.newInstance();
    }

    /**
     * Carries only the DBManager.
     */
    private com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindModel wechatLoginBindModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginBindModel_Factory.newInstance(singletonC.dbManager());
    }

    /**
     * Built on the Api by constructor.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.AuthModel authModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.AuthModel_Factory.newInstance(singletonC.api());
    }

    /**
     * Arguments in order: LoginModel, the activity, the two no-argument login models, the bind
     * model and AuthModel.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.LoginPresenter loginPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.LoginPresenter_Factory.newInstance(loginModel(), activity, yunFanLoginModel(), yuYunLoginModel(), wechatLoginBindModel(), authModel());
    }

    /**
     * Built on Api and DBManager by constructor.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.MainModel mainModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.MainModel_Factory.newInstance(singletonC.api(), singletonC.dbManager());
    }

    /**
     * The activity comes first, then the model, then the Api itself.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.MainPresenter mainPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.MainPresenter_Factory.newInstance(activity, mainModel(), singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.MorePackagPriceModel morePackagPriceModel() {
      com.garsavel.merchantassistant.ui.mvp.model.MorePackagPriceModel instance = com.garsavel.merchantassistant.ui.mvp.model.MorePackagPriceModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.MorePackagPriceModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract.Model model14() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.MorePackagPriceModule_ProvideMorePackagPriceModelFactory.provideMorePackagPriceModel(new com.garsavel.merchantassistant.ui.mvp.di.module.MorePackagPriceModule(), morePackagPriceModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract.View view13() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.MorePackagPriceModule_ProvideMorePackagPriceViewFactory.provideMorePackagPriceView(new com.garsavel.merchantassistant.ui.mvp.di.module.MorePackagPriceModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.MorePackagPricePresenter morePackagPricePresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.MorePackagPricePresenter_Factory.newInstance(model14(), view13());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseModel moveStoreHouseModel() {
      com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseModel instance = com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.MoveStoreHousePresenter moveStoreHousePresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.MoveStoreHousePresenter_Factory.newInstance(moveStoreHouseModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseDetailModel moveStoreHouseDetailModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.MoveStoreHouseDetailModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.MoveStoreHouseDetailPresenter moveStoreHouseDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.MoveStoreHouseDetailPresenter_Factory.newInstance(moveStoreHouseDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.NewProductListContract.View view14() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.NewProductModule_ProvideNewProductListViewFactory.provideNewProductListView(new com.garsavel.merchantassistant.ui.mvp.di.module.NewProductModule(), activity);
    }

    /**
     * The presenter takes the view by constructor and gets the Api by field.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.NewProductListPresenter newProductListPresenter() {
      com.garsavel.merchantassistant.ui.mvp.presenter.NewProductListPresenter instance = com.garsavel.merchantassistant.ui.mvp.presenter.NewProductListPresenter_Factory.newInstance(view14());
      com.garsavel.merchantassistant.ui.mvp.presenter.NewProductListPresenter_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.model.OriginalOrderModel originalOrderModel() {
      com.garsavel.merchantassistant.ui.mvp.model.OriginalOrderModel instance = com.garsavel.merchantassistant.ui.mvp.model.OriginalOrderModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.OriginalOrderModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract.Model model15() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.OriginalOrderModule_ProvideOriginalOrderModelFactory.provideOriginalOrderModel(new com.garsavel.merchantassistant.ui.mvp.di.module.OriginalOrderModule(), originalOrderModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract.View view15() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.OriginalOrderModule_ProvideOriginalOrderViewFactory.provideOriginalOrderView(new com.garsavel.merchantassistant.ui.mvp.di.module.OriginalOrderModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.OriginalOrderPresenter originalOrderPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.OriginalOrderPresenter_Factory.newInstance(model15(), view15());
    }

    /**
     * No collaborators at all.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.PrepareInventoryDetailPresenter prepareInventoryDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.PrepareInventoryDetailPresenter_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintModel priceTagPrintModel() {
      com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintModel instance = com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract.Model model16() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.PriceTagPrintModule_ProvidePriceTagPrintModelFactory.providePriceTagPrintModel(new com.garsavel.merchantassistant.ui.mvp.di.module.PriceTagPrintModule(), priceTagPrintModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract.View view16() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.PriceTagPrintModule_ProvidePriceTagPrintViewFactory.providePriceTagPrintView(new com.garsavel.merchantassistant.ui.mvp.di.module.PriceTagPrintModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.PriceTagPrintPresenter priceTagPrintPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.PriceTagPrintPresenter_Factory.newInstance(model16(), view16());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintDetailModel priceTagPrintDetailModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintDetailModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.PriceTagPrintDetailPresenter priceTagPrintDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.PriceTagPrintDetailPresenter_Factory.newInstance(priceTagPrintDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingAddModel printCloudSettingAddModel() {
      com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingAddModel instance = com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingAddModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingAddModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract.Model model17() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.PrintSettingModule_ProvidePrintCloudSettingAddModelFactory.providePrintCloudSettingAddModel(new com.garsavel.merchantassistant.ui.mvp.di.module.PrintSettingModule(), printCloudSettingAddModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract.View view17() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.PrintSettingModule_ProvidePrintCloudSettingAddViewFactory.providePrintCloudSettingAddView(new com.garsavel.merchantassistant.ui.mvp.di.module.PrintSettingModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.PrintCloudAddPresenter printCloudAddPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.PrintCloudAddPresenter_Factory.newInstance(model17(), view17());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingModel printCloudSettingModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.PrintCloudSettingModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract.Model model18() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.PrintSettingModule_ProvidePrintCloudSettingModelFactory.providePrintCloudSettingModel(new com.garsavel.merchantassistant.ui.mvp.di.module.PrintSettingModule(), printCloudSettingModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract.View view18() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.PrintSettingModule_ProvidePrintCloudSettingViewFactory.providePrintCloudSettingView(new com.garsavel.merchantassistant.ui.mvp.di.module.PrintSettingModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.PrintCloudSettingPresenter printCloudSettingPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.PrintCloudSettingPresenter_Factory.newInstance(model18(), view18());
    }

    /**
     * Built with its constructor directly rather than a generated factory; the Api goes in at
     * construction.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderModel procurementOrderModel() {
      return new com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderModel(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderContract.Model model19() {
      // The module is created and called directly, not through a generated provide factory.
      return new com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementOrderModule().provideProcurementOrderModel(procurementOrderModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderContract.View view19() {
      // Again a direct module call, this time turning the activity into the contract view.
      return new com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementOrderModule().provideProcurementOrderView(activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementOrderPresenter procurementOrderPresenter() {
      return new com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementOrderPresenter(model19(), view19());
    }

    /**
     * Two fields filled after construction: DBManager first, then the Api.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderDetailModel procurementOrderDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderDetailModel_MembersInjector.injectDbManager(instance, singletonC.dbManager());
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract.Model model20() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementOrderDetailModule_ProvideProcurementOrderDetailModelFactory.provideProcurementOrderDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementOrderDetailModule(), procurementOrderDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract.View view20() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementOrderDetailModule_ProvideProcurementOrderDetailViewFactory.provideProcurementOrderDetailView(new com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementOrderDetailModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementOrderDetailPresenter procurementOrderDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementOrderDetailPresenter_Factory.newInstance(model20(), view20());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanModel procurementPlanModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanModel instance = com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanContract.Model model21() {
      // ProcurementPlanModule is also called directly here.
      return new com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementPlanModule().provideProcurementPlanModel(procurementPlanModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanContract.View view21() {
      return new com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementPlanModule().provideProcurementPlanView(activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementPlanPresenter procurementPlanPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementPlanPresenter_Factory.newInstance(model21(), view21());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanDetailModel procurementPlanDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract.Model model22() {
      // The detail model goes through the generated factory of ProcurementPlanDetailModule.
      return com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementPlanDetailModule_ProvideProcurementPlanDetailModelFactory.provideProcurementPlanDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementPlanDetailModule(), procurementPlanDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract.View view22() {
      // The detail view calls ProcurementPlanDetailModule directly.
      return new com.garsavel.merchantassistant.ui.mvp.di.module.ProcurementPlanDetailModule().provideProcurementPlanDetailView(activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementPlanDetailPresenter procurementPlanDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementPlanDetailPresenter_Factory.newInstance(model22(), view22());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageModel procurementStorageModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageModel instance = com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageModel_Factory.newInstance(singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStoragePresenter procurementStoragePresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStoragePresenter_Factory.newInstance(procurementStorageModel(), orderListModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageDetailModel procurementStorageDetailModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageDetailModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStorageDetailPresenter procurementStorageDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStorageDetailPresenter_Factory.newInstance(procurementStorageDetailModel(), singletonC.dbManager());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel purchaseInStorageBatchModel() {
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel instance = com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseInStorageBatchPresenter purchaseInStorageBatchPresenter() {
      // The cast happens at injection, so a mismatched activity fails while the screen is being
      // injected.
      return com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseInStorageBatchPresenter_Factory.newInstance(purchaseInStorageBatchModel(), (com.garsavel.merchantassistant.ui.mvp.contract.PurchaseInStorageBatchContract.View) activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnModel purchaseReturnModel() {
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnModel instance = com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnPresenter purchaseReturnPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnPresenter_Factory.newInstance(purchaseReturnModel(), (com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnContract.View) activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnDetailModel purchaseReturnDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseReturnDetailModel_MembersInjector.injectDbManager(instance, singletonC.dbManager());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnDetailPresenter purchaseReturnDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnDetailPresenter_Factory.newInstance(purchaseReturnDetailModel(), (com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnDetailContract.View) activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryModel quickInventoryModel() {
      com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryModel instance = com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.QuickInventoryPresenter quickInventoryPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.QuickInventoryPresenter_Factory.newInstance(quickInventoryModel(), (com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryContract.View) activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryDetailModel quickInventoryDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryDetailModel_Factory.newInstance(singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.QuickInventoryDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.QuickInventoryDetailPresenter quickInventoryDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.QuickInventoryDetailPresenter_Factory.newInstance(quickInventoryDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsModel requestGoodsModel() {
      com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsModel instance = com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsPresenter requestGoodsPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsPresenter_Factory.newInstance(requestGoodsModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsDetailModel requestGoodsDetailModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsDetailModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsDetailPresenter requestGoodsDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.RequestGoodsDetailPresenter_Factory.newInstance(requestGoodsDetailModel(), activity, singletonC.api());
    }

    /**
     * The Api goes into a field named api after construction.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.SaleModel saleModel() {
      com.garsavel.merchantassistant.ui.mvp.model.SaleModel instance = com.garsavel.merchantassistant.ui.mvp.model.SaleModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.SaleModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    /**
     * The concrete SaleModel is returned directly as the contract type.
     */
    private com.garsavel.merchantassistant.ui.mvp.contract.SaleContract.Model model23() {
      return saleModel();
    }

    /**
     * No arguments; a new one for each SalePresenter.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.ShoppeModel shoppeModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.ShoppeModel_Factory.newInstance();
    }

    // Activity-scoped: the screen and its presenter share one goods list.
    private java.util.List<com.garsavel.merchantassistant.net.response.DetailBean> listDetailBean;

    /**
     * The first call creates the list through GoodsPricingModule, and every later call in this
     * activity component returns that same object.
     */
    private java.util.List<com.garsavel.merchantassistant.net.response.DetailBean> listDetailBean() {
      if (listDetailBean == null) {
        listDetailBean = com.garsavel.merchantassistant.ui.mvp.di.module.GoodsPricingModule_ProvideDetailBeanListFactory.provideDetailBeanList(new com.garsavel.merchantassistant.ui.mvp.di.module.GoodsPricingModule());
      }
      return listDetailBean;
    }

    /**
     * The presenter is built with its model, the activity and a ShoppeModel, then handed the
     * cached list through its goods field.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.SalePresenter salePresenter() {
      com.garsavel.merchantassistant.ui.mvp.presenter.SalePresenter instance = com.garsavel.merchantassistant.ui.mvp.presenter.SalePresenter_Factory.newInstance(model23(), activity, shoppeModel());
      com.garsavel.merchantassistant.ui.mvp.presenter.SalePresenter_MembersInjector.injectGoods(instance, listDetailBean());
      return instance;
    }

    /**
     * Built with the activity; the Api arrives by field.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryPresenter saleQueryPresenter() {
      com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryPresenter instance = com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryPresenter_Factory.newInstance(activity);
      com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryPresenter_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.model.SaleQueryDetailsModel saleQueryDetailsModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.SaleQueryDetailsModel_Factory.newInstance();
    }

    /**
     * The activity is cast to SaleQueryDetailsContract.View here.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryDetailsPresenter saleQueryDetailsPresenter() {
      com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryDetailsPresenter instance = com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryDetailsPresenter_Factory.newInstance(saleQueryDetailsModel(), (com.garsavel.merchantassistant.ui.mvp.contract.SaleQueryDetailsContract.View) activity);
      com.garsavel.merchantassistant.ui.mvp.presenter.SaleQueryDetailsPresenter_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.model.SaleSaleCollectionModel saleSaleCollectionModel() {
      com.garsavel.merchantassistant.ui.mvp.model.SaleSaleCollectionModel instance = com.garsavel.merchantassistant.ui.mvp.model.SaleSaleCollectionModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.SaleSaleCollectionModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract.Model model24() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.SaleSaleCollectionModule_ProvideSaleSaleCollectionModelFactory.provideSaleSaleCollectionModel(new com.garsavel.merchantassistant.ui.mvp.di.module.SaleSaleCollectionModule(), saleSaleCollectionModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract.View view23() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.SaleSaleCollectionModule_ProvideSaleSaleCollectionViewFactory.provideSaleSaleCollectionView(new com.garsavel.merchantassistant.ui.mvp.di.module.SaleSaleCollectionModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.SaleSaleCollectionPresenter saleSaleCollectionPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.SaleSaleCollectionPresenter_Factory.newInstance(model24(), view23());
    }

    /**
     * Both Api and DBManager go in through the constructor.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.SearchItemForGoodsListModel searchItemForGoodsListModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.SearchItemForGoodsListModel_Factory.newInstance(singletonC.api(), singletonC.dbManager());
    }

    /**
     * The same cached list that SalePresenter would get in this component.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.SelectGoodsPresenter selectGoodsPresenter() {
      com.garsavel.merchantassistant.ui.mvp.presenter.SelectGoodsPresenter instance = com.garsavel.merchantassistant.ui.mvp.presenter.SelectGoodsPresenter_Factory.newInstance(activity, listDetailBean());
      com.garsavel.merchantassistant.ui.mvp.presenter.SelectGoodsPresenter_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * Built from the Api alone, with no model.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.ShiftWorkStatisticPresenter shiftWorkStatisticPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ShiftWorkStatisticPresenter_Factory.newInstance(singletonC.api());
    }

    /**
     * Built on the Api by constructor.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.StatusModel statusModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.StatusModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.StoreInventoryModel storeInventoryModel() {
      com.garsavel.merchantassistant.ui.mvp.model.StoreInventoryModel instance = com.garsavel.merchantassistant.ui.mvp.model.StoreInventoryModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.StoreInventoryModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract.Model model25() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.StoreInventoryModule_ProvideStoreInventoryModelFactory.provideStoreInventoryModel(new com.garsavel.merchantassistant.ui.mvp.di.module.StoreInventoryModule(), storeInventoryModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract.View view24() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.StoreInventoryModule_ProvideStoreInventoryViewFactory.provideStoreInventoryView(new com.garsavel.merchantassistant.ui.mvp.di.module.StoreInventoryModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.StoreInventoryPresenter storeInventoryPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.StoreInventoryPresenter_Factory.newInstance(model25(), view24());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.SupModel supModel() {
      com.garsavel.merchantassistant.ui.mvp.model.SupModel instance = com.garsavel.merchantassistant.ui.mvp.model.SupModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.SupModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.SupContract.Model model26() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.SupModule_ProvideSupModelFactory.provideSupModel(new com.garsavel.merchantassistant.ui.mvp.di.module.SupModule(), supModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.SupContract.View view25() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.SupModule_ProvideSupViewFactory.provideSupView(new com.garsavel.merchantassistant.ui.mvp.di.module.SupModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.SupPresenter supPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.SupPresenter_Factory.newInstance(model26(), view25());
    }

    /**
     * The Api goes into a field named api.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.TakeAwayModel takeAwayModel() {
      com.garsavel.merchantassistant.ui.mvp.model.TakeAwayModel instance = com.garsavel.merchantassistant.ui.mvp.model.TakeAwayModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.TakeAwayModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.TakeAwayContract.Model model27() {
      return takeAwayModel();
    }

    /**
     * The activity comes first and the model second.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.TakeAwayPresenter takeAwayPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.TakeAwayPresenter_Factory.newInstance(activity, model27());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.TicketYoupiModel ticketYoupiModel() {
      com.garsavel.merchantassistant.ui.mvp.model.TicketYoupiModel instance = com.garsavel.merchantassistant.ui.mvp.model.TicketYoupiModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.TicketYoupiModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract.Model model28() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.TicketYoupiModule_ProvideTTicketYoupiModelFactory.provideTTicketYoupiModel(new com.garsavel.merchantassistant.ui.mvp.di.module.TicketYoupiModule(), ticketYoupiModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract.View view26() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.TicketYoupiModule_ProvideTicketYoupiViewFactory.provideTicketYoupiView(new com.garsavel.merchantassistant.ui.mvp.di.module.TicketYoupiModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.TicketYoupiPresenter ticketYoupiPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.TicketYoupiPresenter_Factory.newInstance(model28(), view26());
    }

    /**
     * The transfer-in detail model takes the Api by constructor.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.TransferInDetailModel transferInDetailModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.TransferInDetailModel_Factory.newInstance(singletonC.api());
    }

    /**
     * Takes the Api both by constructor and by field, and is built anew for each presenter that
     * asks.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel transferOutDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel_Factory.newInstance(singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * Each call pairs a new in-detail model with a new out-detail model.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.TransferInDetailPresenter transferInDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.TransferInDetailPresenter_Factory.newInstance(transferInDetailModel(), transferOutDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel transferOutModel() {
      com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel instance = com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.TransferOutPresenter transferOutPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.TransferOutPresenter_Factory.newInstance(transferOutModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.TransferOutDetailPresenter transferOutDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.TransferOutDetailPresenter_Factory.newInstance(transferOutDetailModel());
    }

    /**
     * Yields the VipChargeActivity that vipChargePresenter() takes as its view, made by
     * VipChargeModule from this activity.
     */
    private com.garsavel.merchantassistant.ui.mvp.ui.activity.VipChargeActivity vipChargeActivity() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.VipChargeModule_ProvidePresenterFactory.providePresenter(new com.garsavel.merchantassistant.ui.mvp.di.module.VipChargeModule(), activity);
    }

    /**
     * The charge model gets its Api by field.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.VipChargeModel vipChargeModel() {
      com.garsavel.merchantassistant.ui.mvp.model.VipChargeModel instance = com.garsavel.merchantassistant.ui.mvp.model.VipChargeModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.VipChargeModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.VipChargePresenter vipChargePresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.VipChargePresenter_Factory.newInstance(vipChargeActivity(), vipChargeModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersModel wholeSaleOrdersModel() {
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersModel instance = com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract.Model model29() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleOrdersModule_ProvideWholeSaleOrdersModelFactory.provideWholeSaleOrdersModel(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleOrdersModule(), wholeSaleOrdersModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract.View view27() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleOrdersModule_ProvideWholeSaleOrdersViewFactory.provideWholeSaleOrdersView(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleOrdersModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersPresenter wholeSaleOrdersPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersPresenter_Factory.newInstance(model29(), view27());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersDetailModel wholeSaleOrdersDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersDetailModel_MembersInjector.injectMApi(instance, singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersDetailModel_MembersInjector.injectDbManager(instance, singletonC.dbManager());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract.Model model30() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailModelFactory.provideWholeSaleOrdersDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleOrdersDetailModule(), wholeSaleOrdersDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract.View view28() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailViewFactory.provideWholeSaleOrdersDetailView(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleOrdersDetailModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersDetailPresenter wholeSaleOrdersDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersDetailPresenter_Factory.newInstance(model30(), view28());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.WholeSalePaymentModel wholeSalePaymentModel() {
      com.garsavel.merchantassistant.ui.mvp.model.WholeSalePaymentModel instance = com.garsavel.merchantassistant.ui.mvp.model.WholeSalePaymentModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.WholeSalePaymentModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract.Model model31() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSalePaymentModule_ProvideWholeSalePaymentModelFactory.provideWholeSalePaymentModel(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSalePaymentModule(), wholeSalePaymentModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract.View view29() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSalePaymentModule_ProvideWholeSalePaymentViewFactory.provideWholeSalePaymentView(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSalePaymentModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.WholeSalePaymentPresenter wholeSalePaymentPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.WholeSalePaymentPresenter_Factory.newInstance(model31(), view29());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnModel wholeSaleReturnModel() {
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnModel instance = com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract.Model model32() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleReturnModule_ProvideWholeSaleReturnModelFactory.provideWholeSaleReturnModel(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleReturnModule(), wholeSaleReturnModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract.View view30() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleReturnModule_ProvideWholeSaleReturnViewFactory.provideWholeSaleReturnView(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleReturnModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleReturnPresenter wholeSaleReturnPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleReturnPresenter_Factory.newInstance(model32(), view30());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnDetailModel wholeSaleReturnDetailModel() {
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnDetailModel instance = com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnDetailModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnDetailModel_MembersInjector.injectApi(instance, singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleReturnDetailModel_MembersInjector.injectDbManager(instance, singletonC.dbManager());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract.Model model33() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailModelFactory.provideWholeSaleReturnDetailModel(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleReturnDetailModule(), wholeSaleReturnDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract.View view31() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleReturnDetailModule_ProvideWholeSaleReturnDetailViewFactory.provideWholeSaleReturnDetailView(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleReturnDetailModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleReturnDetailPresenter wholeSaleReturnDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleReturnDetailPresenter_Factory.newInstance(model33(), view31());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.WholeSaleSalesModel wholeSaleSalesModel() {
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleSalesModel instance = com.garsavel.merchantassistant.ui.mvp.model.WholeSaleSalesModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.WholeSaleSalesModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract.Model model34() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleSalesModule_ProvideWholeSaleSalesModelFactory.provideWholeSaleSalesModel(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleSalesModule(), wholeSaleSalesModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract.View view32() {
      return com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleSalesModule_ProvideWholeSaleSalesViewFactory.provideWholeSaleSalesView(new com.garsavel.merchantassistant.ui.mvp.di.module.WholeSaleSalesModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleSalesPresenter wholeSaleSalesPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleSalesPresenter_Factory.newInstance(model34(), view32());
    }

    /**
     * No arguments; called inside the assisted factory's provider, once per created model.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterRepository freshPurchaseListItemFilterRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterRepository_Factory.newInstance();
    }

    /**
     * No arguments; used only by the in-storage item detail screen.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseModel generateFreshPurchaseModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailModel freshPurchaseItemClassGroupDetailModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailPresenter freshPurchaseItemClassGroupDetailPresenter() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailPresenter_Factory.newInstance(activity, freshPurchaseItemClassGroupDetailModel());
    }

    /**
     * Called separately by freshPurchaseModel(), freshSettingModel() and
     * freshPurchaseWaveEditPresenter(), so each gets its own wave model.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel freshPurchaseWaveModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel_Factory.newInstance(singletonC.api());
    }

    /**
     * Each call brings its own new wave model.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel freshPurchaseModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel_Factory.newInstance(singletonC.api(), freshPurchaseWaveModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchasePresenter freshPurchasePresenter() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchasePresenter_Factory.newInstance(activity, freshPurchaseModel());
    }

    /**
     * Like freshPurchaseModel(), this pairs the Api with a new wave model.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingModel freshSettingModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingModel_Factory.newInstance(singletonC.api(), freshPurchaseWaveModel());
    }

    /**
     * Lives in the presenter package but is built as a model: empty constructor, then the Api by
     * field.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.FreshPurchaseBranchSortSettingModel freshPurchaseBranchSortSettingModel() {
      com.garsavel.merchantassistant.ui.mvp.presenter.FreshPurchaseBranchSortSettingModel instance = com.garsavel.merchantassistant.ui.mvp.presenter.FreshPurchaseBranchSortSettingModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.presenter.FreshPurchaseBranchSortSettingModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    /**
     * The storehouse model takes only the DBManager.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetModel storehouseGoodsSetModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetModel_Factory.newInstance(singletonC.dbManager());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditActivity freshPurchaseWaveEditActivity() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditModule_ProvideViewFactory.provideView(new com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditPresenter freshPurchaseWaveEditPresenter() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditPresenter_Factory.newInstance(freshPurchaseWaveEditActivity(), freshPurchaseWaveModel());
    }

    /**
     * Built on Api and DBManager by constructor.
     */
    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModel inventoryEntryDetailModel() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModel_Factory.newInstance(singletonC.api(), singletonC.dbManager());
    }

    /**
     * Wraps a new InventoryEntryDetailModel; the batch-list presenter and the two inventory
     * activities each get their own repository.
     */
    private com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryRepository inventoryRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryRepository_Factory.newInstance(inventoryEntryDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchListPresenter inventoryBatchListPresenter() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchListPresenter_Factory.newInstance(inventoryRepository());
    }

    /**
     * InventoryEntryDetailModule wraps the detail model into its contract type.
     */
    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailContract.Model model35() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModule_ProvideInventoryEntryDetailModelFactory.provideInventoryEntryDetailModel(new com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModule(), inventoryEntryDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailContract.View view33() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModule_ProvideInventoryEntryDetailViewFactory.provideInventoryEntryDetailView(new com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModule(), activity);
    }

    /**
     * The presenter gets the Api by field after it is built from the contract model and view.
     */
    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailPresenter inventoryEntryDetailPresenter() {
      com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailPresenter instance = com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailPresenter_Factory.newInstance(model35(), view33());
      com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailPresenter_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * Takes the Api by constructor.
     */
    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListModel inventoryEntryListModel() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListContract.Model model36() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListModule_ProvideInventoryEntryModelFactory.provideInventoryEntryModel(new com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListModule(), inventoryEntryListModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListContract.View view34() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListModule_ProvideInventoryEntryViewFactory.provideInventoryEntryView(new com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListModule(), activity);
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListPresenter inventoryEntryListPresenter() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryListPresenter_Factory.newInstance(model36(), view34());
    }

    /**
     * No arguments; one per ReceiptAddActivity injection.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel receiptSettingModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel_Factory.newInstance();
    }

    /**
     * The Api goes into a field named api.
     */
    private com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsModel rolePermissionsModel() {
      com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsModel instance = com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    /**
     * The activity comes first, then the model.
     */
    private com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsViewModel rolePermissionsViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.rolepermissions.RolePermissionsViewModel_Factory.newInstance(activity, rolePermissionsModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.transferIn.TransferInRepository transferInRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.transferIn.TransferInRepository_Factory.newInstance();
    }

    /**
     * Built from a new TransferInRepository with no arguments.
     */
    private com.garsavel.merchantassistant.ui.mvvm.transferIn.TransferInViewModel transferInViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.transferIn.TransferInViewModel_Factory.newInstance(transferInRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.transferRequest.TransferRequestRepository transferRequestRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.transferRequest.TransferRequestRepository_Factory.newInstance();
    }

    /**
     * Built from a new TransferRequestRepository.
     */
    private com.garsavel.merchantassistant.ui.mvvm.transferRequest.TransferRequestListViewModel transferRequestListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.transferRequest.TransferRequestListViewModel_Factory.newInstance(transferRequestRepository());
    }

    /**
     * No arguments; the activity's scan source.
     */
    private com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingScanSource crossDockPickingScanSource() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingScanSource_Factory.newInstance();
    }
  }

  /**
   * One per view-model creation; the providers in getHiltViewModelMap build each view model from
   * the objects below, using this component's handle where a view model asks for it.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final SavedStateHandle savedStateHandle;
    private final ViewModelLifecycle viewModelLifecycle;

    private ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    /** One provider per @HiltViewModel class; each get() makes a new view model. */
    @Override
    public Map getHiltViewModelMap() {
      // A new map on every call holding lambdas rather than instances, so nothing is built until
      // the factory calls get() for the one class it needs.
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      map.put(com.garsavel.merchantassistant.ui.TestViewModel.class, (Provider<ViewModel>) () -> testViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.AddBrandViewModel.class, (Provider<ViewModel>) () -> addBrandViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.AuthPresenter.class, (Provider<ViewModel>) () -> authPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel.class, (Provider<ViewModel>) () -> clientInfoViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.ClientManagePresenter.class, (Provider<ViewModel>) () -> clientManagePresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.CustomerPresenter.class, (Provider<ViewModel>) () -> customerPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOriginalOrderPresenter.class, (Provider<ViewModel>) () -> deliveryOriginalOrderPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter.class, (Provider<ViewModel>) () -> formCategoryPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingShopCartPresenter.class, (Provider<ViewModel>) () -> goodsPricingShopCartPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingTypePresenter.class, (Provider<ViewModel>) () -> goodsPricingTypePresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.GoodsQueryPresenter.class, (Provider<ViewModel>) () -> goodsQueryPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.ItemBrandPresenter.class, (Provider<ViewModel>) () -> itemBrandPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter.class, (Provider<ViewModel>) () -> labelPrintPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.LabelSettingPresenter.class, (Provider<ViewModel>) () -> labelSettingPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.MyPresenter.class, (Provider<ViewModel>) () -> myPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.NewProductEditorPresenter.class, (Provider<ViewModel>) () -> newProductEditorPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.SettingViewModel.class, (Provider<ViewModel>) () -> settingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.ShopCartPresenter.class, (Provider<ViewModel>) () -> shopCartPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.StockQueryPresenter.class, (Provider<ViewModel>) () -> stockQueryPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel.class, (Provider<ViewModel>) () -> systemSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierViewModel.class, (Provider<ViewModel>) () -> branchSupplierViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerViewModel.class, (Provider<ViewModel>) () -> shelfManagerViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel.class, (Provider<ViewModel>) () -> chartSearchModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel.class, (Provider<ViewModel>) () -> chartDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartListViewModel.class, (Provider<ViewModel>) () -> chartListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartOrderDetailViewModel.class, (Provider<ViewModel>) () -> chartOrderDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.NewChartDetailViewModel.class, (Provider<ViewModel>) () -> newChartDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleViewModel.class, (Provider<ViewModel>) () -> clientSettleViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInViewModel.class, (Provider<ViewModel>) () -> deliveryInViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInViewModel.class, (Provider<ViewModel>) () -> deliveryReturnInViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingViewModel.class, (Provider<ViewModel>) () -> fieldMappingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderViewModel.class, (Provider<ViewModel>) () -> freshPurchaseAddOrderViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailViewModel.class, (Provider<ViewModel>) () -> freshPurchaseCostDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel.class, (Provider<ViewModel>) () -> custPriceMgmtViewModel());
      // The four fresh-weigh view models below all reach the retained component's shared
      // repository.
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainViewModel.class, (Provider<ViewModel>) () -> freshWeighMainViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel.class, (Provider<ViewModel>) () -> freshWeighPurchaseDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListViewModel.class, (Provider<ViewModel>) () -> freshWeighPurchaseListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptViewModel.class, (Provider<ViewModel>) () -> freshWeighPurchaseReceiptViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel.class, (Provider<ViewModel>) () -> freshWeighScaleSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailViewModel.class, (Provider<ViewModel>) () -> generateDeliveryOutDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutViewModel.class, (Provider<ViewModel>) () -> generateDeliveryOutViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageViewModel.class, (Provider<ViewModel>) () -> generateFreshPurchaseInStorageViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseViewModel.class, (Provider<ViewModel>) () -> generateFreshPurchaseViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailViewModel.class, (Provider<ViewModel>) () -> freshPurchaseItemDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel.class, (Provider<ViewModel>) () -> purchaseGoodsPropertyViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionViewModel.class, (Provider<ViewModel>) () -> freshPurchaseBranchSelectionViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseViewModel.class, (Provider<ViewModel>) () -> freshPurchaseBulkPurchaseViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryViewModel.class, (Provider<ViewModel>) () -> freshPurchaseDeliveryViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListPresenter.class, (Provider<ViewModel>) () -> freshPurchaseListPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFragmentViewModel.class, (Provider<ViewModel>) () -> freshPurchaseOrderFragmentViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderViewModel.class, (Provider<ViewModel>) () -> freshPurchaseOrderViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel.class, (Provider<ViewModel>) () -> freshOperationModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter.class, (Provider<ViewModel>) () -> freshPurchaseReportPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostViewModel.class, (Provider<ViewModel>) () -> freshPurchaseCostViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingViewModel.class, (Provider<ViewModel>) () -> freshSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsViewModel.class, (Provider<ViewModel>) () -> manageStockPcsViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingViewModel.class, (Provider<ViewModel>) () -> freshPurchaseClsSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel.class, (Provider<ViewModel>) () -> freshPurchaseRequestBranchSetViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListViewModel.class, (Provider<ViewModel>) () -> storehouseGoodsListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetViewModel.class, (Provider<ViewModel>) () -> storehouseGoodsSetViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfModel.class, (Provider<ViewModel>) () -> goodsShelfModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerViewModel.class, (Provider<ViewModel>) () -> authManagerViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchDetailViewModel.class, (Provider<ViewModel>) () -> inventoryBatchDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryPlanViewModel.class, (Provider<ViewModel>) () -> inventoryPlanViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectPresenter.class, (Provider<ViewModel>) () -> inventoryBatchSelectPresenter());
      map.put(com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListViewModel.class, (Provider<ViewModel>) () -> mallPromotionListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.mall.cart.PromotionGoodsViewModel.class, (Provider<ViewModel>) () -> promotionGoodsViewModel());
      // Three different classes called MallPromotionListViewModel, in three packages; keyed by
      // class, they do not collide.
      map.put(com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionListViewModel.class, (Provider<ViewModel>) () -> mallPromotionListViewModel2());
      map.put(com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionListViewModel.class, (Provider<ViewModel>) () -> mallPromotionListViewModel3());
      map.put(com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListViewModel.class, (Provider<ViewModel>) () -> promotionEndListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionViewModel.class, (Provider<ViewModel>) () -> promotionViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeViewModel.class, (Provider<ViewModel>) () -> oCRRechargeViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailViewModel.class, (Provider<ViewModel>) () -> oCRBillDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListViewModel.class, (Provider<ViewModel>) () -> pendingOrderListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailViewModel.class, (Provider<ViewModel>) () -> priceTagDiscountDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountViewModel.class, (Provider<ViewModel>) () -> priceTagDiscountViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptViewModel.class, (Provider<ViewModel>) () -> receiptViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanModel.class, (Provider<ViewModel>) () -> purchaseReturnPlanModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel.class, (Provider<ViewModel>) () -> salePromoteViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesViewModel.class, (Provider<ViewModel>) () -> settingCategoriesViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailViewModel.class, (Provider<ViewModel>) () -> settingDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingViewModel.class, (Provider<ViewModel>) () -> localSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingViewModel.class, (Provider<ViewModel>) () -> newSysSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingViewModel.class, (Provider<ViewModel>) () -> yCSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingViewModel.class, (Provider<ViewModel>) () -> yPSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceViewModel.class, (Provider<ViewModel>) () -> shelfSequenceViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustViewModel.class, (Provider<ViewModel>) () -> shelfSeqAdjustViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel.class, (Provider<ViewModel>) () -> shopCartViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingViewModel.class, (Provider<ViewModel>) () -> orderPickingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.sort.SortViewModel.class, (Provider<ViewModel>) () -> sortViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailViewModel.class, (Provider<ViewModel>) () -> deliverCarDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardViewModel.class, (Provider<ViewModel>) () -> sowingGoodsByBoardViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsViewModel.class, (Provider<ViewModel>) () -> sowingGoodsViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitViewModel.class, (Provider<ViewModel>) () -> stockLimitViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel.class, (Provider<ViewModel>) () -> todayDeliveryTaskViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailViewModel.class, (Provider<ViewModel>) () -> transferRequestDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel.class, (Provider<ViewModel>) () -> userManagerViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryViewModel.class, (Provider<ViewModel>) () -> vipQueryViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailViewModel.class, (Provider<ViewModel>) () -> wholeSaleOrderDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintViewModel.class, (Provider<ViewModel>) () -> wmsContainerCodePrintViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingViewModel.class, (Provider<ViewModel>) () -> crossDockPickingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailViewModel.class, (Provider<ViewModel>) () -> restockDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockViewModel.class, (Provider<ViewModel>) () -> restockViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingViewModel.class, (Provider<ViewModel>) () -> wMSSettingViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListViewModel.class, (Provider<ViewModel>) () -> storeListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryViewModel.class, (Provider<ViewModel>) () -> shelfInventoryQueryViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectViewModel.class, (Provider<ViewModel>) () -> shelfSelectViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfViewModel.class, (Provider<ViewModel>) () -> transferShelfViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel.class, (Provider<ViewModel>) () -> shelvesInventoryListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchViewModel.class, (Provider<ViewModel>) () -> shelvesInventoryBatchViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailViewModel.class, (Provider<ViewModel>) () -> shelvesInventoryDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListViewModel.class, (Provider<ViewModel>) () -> shelvesOnListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedViewModel.class, (Provider<ViewModel>) () -> bOrderSelectedViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListViewModel.class, (Provider<ViewModel>) () -> cargoLocationListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailViewModel.class, (Provider<ViewModel>) () -> shelvesOnDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsViewModel.class, (Provider<ViewModel>) () -> shelvesOutGoodsViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListViewModel.class, (Provider<ViewModel>) () -> shelvesOutListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListViewModel.class, (Provider<ViewModel>) () -> shelvesQuickInventoryListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailViewModel.class, (Provider<ViewModel>) () -> shelvesQuickInventoryDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListViewModel.class, (Provider<ViewModel>) () -> wmsProcurementStorageListViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailViewModel.class, (Provider<ViewModel>) () -> wmsProcurementStorageDetailViewModel());
      map.put(com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailViewModel.class, (Provider<ViewModel>) () -> workOrderDetailViewModel());
      // Unmodifiable, so the factory cannot add entries.
      return Collections.unmodifiableMap(map);
    }

    /** No view model here takes assisted arguments. */
    @Override
    public Map getHiltViewModelAssistedMap() {
      // Empty, so an assisted lookup finds nothing for any class.
      return Collections.emptyMap();
    }

    private com.garsavel.merchantassistant.ui.TestRepository testRepository() {
      return com.garsavel.merchantassistant.ui.TestRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.TestViewModel testViewModel() {
      // Built on a new TestRepository with no arguments.
      return com.garsavel.merchantassistant.ui.TestViewModel_Factory.newInstance(testRepository());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ItemBrandModel itemBrandModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.ItemBrandModel_Factory.newInstance(singletonC.api());
    }

    /**
     * itemBrandModel() is also used by itemBrandPresenter(), each getting its own model.
     */
    private com.garsavel.merchantassistant.ui.mvp.presenter.AddBrandViewModel addBrandViewModel() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.AddBrandViewModel_Factory.newInstance(itemBrandModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.AuthModel authModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.AuthModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.LoginModel loginModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.LoginModel_Factory.newInstance(singletonC.dbManager(), singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.AuthPresenter authPresenter() {
      // AuthModel and LoginModel are both new and built on the GlobeUtil objects.
      return com.garsavel.merchantassistant.ui.mvp.presenter.AuthPresenter_Factory.newInstance(authModel(), loginModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel clientInfoViewModel() {
      // No collaborators.
      return com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ClientManageModel clientManageModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.ClientManageModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ClientManagePresenter clientManagePresenter() {
      // The model takes the Api by constructor.
      return com.garsavel.merchantassistant.ui.mvp.presenter.ClientManagePresenter_Factory.newInstance(clientManageModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.CustomerModel customerModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.CustomerModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.CustomerPresenter customerPresenter() {
      // The model takes the Api by constructor.
      return com.garsavel.merchantassistant.ui.mvp.presenter.CustomerPresenter_Factory.newInstance(customerModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel deliveryOriginalOrderModel() {
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel instance = com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel_Factory.newInstance(singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOriginalOrderPresenter deliveryOriginalOrderPresenter() {
      // The model receives the Api at construction and again by field.
      return com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOriginalOrderPresenter_Factory.newInstance(deliveryOriginalOrderModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.FormCategoryModel formCategoryModel() {
      com.garsavel.merchantassistant.ui.mvp.model.FormCategoryModel instance = com.garsavel.merchantassistant.ui.mvp.model.FormCategoryModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.FormCategoryModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    /**
     * formCategoryPresenter() calls this twice, directly and through freshPurchaseModel(), so the
     * presenter's wave model and the one inside its FreshPurchaseModel are different objects.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel freshPurchaseWaveModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel freshPurchaseModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel_Factory.newInstance(singletonC.api(), freshPurchaseWaveModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter formCategoryPresenter() {
      // Three collaborators: a FormCategoryModel with its Api set by field, a FreshPurchaseModel
      // and a separate FreshPurchaseWaveModel.
      return com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter_Factory.newInstance(formCategoryModel(), freshPurchaseModel(), freshPurchaseWaveModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingShopCartModel goodsPricingShopCartModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingShopCartModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository goodsPricingRepository() {
      return com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingRepository_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingShopCartPresenter goodsPricingShopCartPresenter() {
      // The presenter takes the DBManager directly, besides a shop-cart model and a pricing
      // repository.
      return com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingShopCartPresenter_Factory.newInstance(goodsPricingShopCartModel(), singletonC.dbManager(), goodsPricingRepository());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel goodsPricingTypeModel() {
      com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel instance = com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel_Factory.newInstance(singletonC.api());
      com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingTypePresenter goodsPricingTypePresenter() {
      // The pricing-type model takes the Api both by constructor and by field.
      return com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingTypePresenter_Factory.newInstance(goodsPricingTypeModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel goodsQueryModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.GoodsQueryPresenter goodsQueryPresenter() {
      // The query model takes the Api by constructor; stockLimitViewModel() builds another.
      return com.garsavel.merchantassistant.ui.mvp.presenter.GoodsQueryPresenter_Factory.newInstance(goodsQueryModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ItemBrandPresenter itemBrandPresenter() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.ItemBrandPresenter_Factory.newInstance(itemBrandModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter labelPrintPresenter() {
      // Built from the Api alone.
      return com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel labelSettingModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.LabelSettingModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.LabelSettingPresenter labelSettingPresenter() {
      // Takes the Api and a new LabelSettingModel.
      return com.garsavel.merchantassistant.ui.mvp.presenter.LabelSettingPresenter_Factory.newInstance(singletonC.api(), labelSettingModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.MyModel myModel() {
      com.garsavel.merchantassistant.ui.mvp.model.MyModel instance = com.garsavel.merchantassistant.ui.mvp.model.MyModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.MyModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.MyPresenter myPresenter() {
      // MyModel is built empty and gets its Api by field.
      return com.garsavel.merchantassistant.ui.mvp.presenter.MyPresenter_Factory.newInstance(myModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.NewProductEditorPresenter newProductEditorPresenter() {
      // Built from the Api alone.
      return com.garsavel.merchantassistant.ui.mvp.presenter.NewProductEditorPresenter_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.SettingViewModel settingViewModel() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.SettingViewModel_Factory.newInstance(singletonC.api());
    }

    /**
     * The DBManager is passed at construction and the base-class fields are filled afterward.
     */
    private com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel shopCartModel() {
      com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel instance = com.garsavel.merchantassistant.ui.mvp.model.ShopCartModel_Factory.newInstance(singletonC.dbManager());
      com.garsavel.merchantassistant.ui.mvp.model.BaseShopCarModel_MembersInjector.injectMDBManager(instance, singletonC.dbManager());
      com.garsavel.merchantassistant.ui.mvp.model.BaseShopCarModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.ShopCartPresenter shopCartPresenter() {
      // One new ShopCartModel per presenter.
      return com.garsavel.merchantassistant.ui.mvp.presenter.ShopCartPresenter_Factory.newInstance(shopCartModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.StockQueryModel stockQueryModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.StockQueryModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.StockQueryPresenter stockQueryPresenter() {
      // The model takes the Api by constructor.
      return com.garsavel.merchantassistant.ui.mvp.presenter.StockQueryPresenter_Factory.newInstance(stockQueryModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel systemSettingViewModel() {
      return com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierViewModel branchSupplierViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerRepository shelfManagerRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerViewModel shelfManagerViewModel() {
      // The repository has no arguments.
      return com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerViewModel_Factory.newInstance(shelfManagerRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel chartSearchModel() {
      // The search model carries only the DBManager.
      com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel instance = com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel_MembersInjector.injectMDBManager(instance, singletonC.dbManager());
      return instance;
    }

    /**
     * Each of the four chart view models gets its own ChartModel, whose Api is set by field.
     */
    private com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel chartModel() {
      com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel instance = com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel chartDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel_Factory.newInstance(chartModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartListViewModel chartListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartListViewModel_Factory.newInstance(chartModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartOrderDetailViewModel chartOrderDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartOrderDetailViewModel_Factory.newInstance(chartModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.NewChartDetailViewModel newChartDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.NewChartDetailViewModel_Factory.newInstance(chartModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientRepository clientRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleViewModel clientSettleViewModel() {
      // Each client-settle view model gets a new ClientRepository.
      return com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleViewModel_Factory.newInstance(clientRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInRepository deliveryInRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInViewModel deliveryInViewModel() {
      // The delivery-in view model gets a new repository with no arguments.
      return com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInViewModel_Factory.newInstance(deliveryInRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInRepository deliveryReturnInRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInViewModel deliveryReturnInViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInViewModel_Factory.newInstance(deliveryReturnInRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingRepository fieldMappingRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingViewModel fieldMappingViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingViewModel_Factory.newInstance(fieldMappingRepository());
    }

    /**
     * Brings a new FreshPurchaseModel, which in turn brings a new FreshPurchaseWaveModel.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel freshPurchaseListModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel_Factory.newInstance(singletonC.api(), singletonC.dbManager(), freshPurchaseModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderViewModel freshPurchaseAddOrderViewModel() {
      // The add-order view model is built on a list model made for it alone.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderViewModel_Factory.newInstance(freshPurchaseListModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseSheetCostModel freshPurchaseSheetCostModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseSheetCostModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailViewModel freshPurchaseCostDetailViewModel() {
      // The cost model has no arguments.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailViewModel_Factory.newInstance(freshPurchaseSheetCostModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtRepository custPriceMgmtRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel custPriceMgmtViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel_Factory.newInstance(custPriceMgmtRepository());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.MainModel mainModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.MainModel_Factory.newInstance(singletonC.api(), singletonC.dbManager());
    }

    /**
     * Asks the retained component for freshWeighRepository(), so this view model shares its
     * repository with the detail, list and receipt view models of the same retained component;
     * mainModel() is new.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainViewModel freshWeighMainViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainViewModel_Factory.newInstance(activityRetainedC.freshWeighRepository(), mainModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingRepository freshWeighScaleSettingRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils freshPurchaseUtils() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel freshWeighPurchaseDetailViewModel() {
      // Shares the repository, but its scale-setting repository and FreshPurchaseUtils are new.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel_Factory.newInstance(activityRetainedC.freshWeighRepository(), freshWeighScaleSettingRepository(), freshPurchaseUtils());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListViewModel freshWeighPurchaseListViewModel() {
      // Takes only the shared repository.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListViewModel_Factory.newInstance(activityRetainedC.freshWeighRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptModel freshWeighPurchaseReceiptModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptViewModel freshWeighPurchaseReceiptViewModel() {
      // The shared repository plus a new receipt model and utils object.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptViewModel_Factory.newInstance(activityRetainedC.freshWeighRepository(), freshWeighPurchaseReceiptModel(), freshPurchaseUtils());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel freshWeighScaleSettingViewModel() {
      // Does not use the shared repository; its FreshWeighScaleSettingRepository is a new one.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel_Factory.newInstance(freshWeighScaleSettingRepository());
    }

    /**
     * Used by four view models here; each call carries its own FreshPurchaseModel.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel generateFreshPurchaseInStorageModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel_Factory.newInstance(singletonC.api(), freshPurchaseModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailViewModel generateDeliveryOutDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailViewModel_Factory.newInstance(generateFreshPurchaseInStorageModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutViewModel generateDeliveryOutViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutViewModel_Factory.newInstance(generateFreshPurchaseInStorageModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageViewModel generateFreshPurchaseInStorageViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageViewModel_Factory.newInstance(generateFreshPurchaseInStorageModel(), freshPurchaseSheetCostModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseModel generateFreshPurchaseModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseViewModel generateFreshPurchaseViewModel() {
      // Four collaborators, and two separate FreshPurchaseModel objects end up inside: the one
      // passed directly and the one inside the in-storage model.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseViewModel_Factory.newInstance(freshPurchaseModel(), generateFreshPurchaseModel(), freshPurchaseSheetCostModel(), generateFreshPurchaseInStorageModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailRepository freshPurchaseItemDetailRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailViewModel freshPurchaseItemDetailViewModel() {
      // The item detail repository has no arguments.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailViewModel_Factory.newInstance(freshPurchaseItemDetailRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyRepository purchaseGoodsPropertyRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyRepository_Factory.newInstance(freshPurchaseModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel purchaseGoodsPropertyViewModel() {
      // The property repository wraps a new FreshPurchaseModel.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel_Factory.newInstance(purchaseGoodsPropertyRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionViewModel freshPurchaseBranchSelectionViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseViewModel freshPurchaseBulkPurchaseViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryViewModel freshPurchaseDeliveryViewModel() {
      // Built on the Api alone.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryViewModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListPresenter freshPurchaseListPresenter() {
      // The list presenter is built on a new list model.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListPresenter_Factory.newInstance(freshPurchaseListModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFragmentViewModel freshPurchaseOrderFragmentViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFragmentViewModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFreshPurchaseModel freshPurchaseOrderFreshPurchaseModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFreshPurchaseModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderViewModel freshPurchaseOrderViewModel() {
      // The order view model takes an order model and an in-storage model, both new.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderViewModel_Factory.newInstance(freshPurchaseOrderFreshPurchaseModel(), generateFreshPurchaseInStorageModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel freshOperationModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportModel freshPurchaseReportModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel purchaseInStorageBatchModel() {
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel instance = com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.PurchaseInStorageBatchModel_MembersInjector.injectMApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter freshPurchaseReportPresenter() {
      // Two separate FreshPurchaseModel objects end up inside, one passed directly and one inside
      // the list model, and so two wave models.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter_Factory.newInstance(freshPurchaseReportModel(), freshPurchaseModel(), freshPurchaseListModel(), purchaseInStorageBatchModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostModel freshPurchaseCostModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostViewModel freshPurchaseCostViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostViewModel_Factory.newInstance(freshPurchaseCostModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingModel freshSettingModel() {
      // The setting model pairs the Api with a new wave model.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingModel_Factory.newInstance(singletonC.api(), freshPurchaseWaveModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingViewModel freshSettingViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingViewModel_Factory.newInstance(freshSettingModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockItemClassLocalDataSource manageStockItemClassLocalDataSource() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockItemClassLocalDataSource_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsRepository manageStockPcsRepository() {
      // The stock repository is built on a local data source with no arguments.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsRepository_Factory.newInstance(manageStockItemClassLocalDataSource());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsViewModel manageStockPcsViewModel() {
      // Takes a FreshPurchaseModel and the stock repository.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsViewModel_Factory.newInstance(freshPurchaseModel(), manageStockPcsRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingRepository freshPurchaseClsSettingRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingViewModel freshPurchaseClsSettingViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingViewModel_Factory.newInstance(freshPurchaseClsSettingRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetRepository freshPurchaseRequestBranchSetRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel freshPurchaseRequestBranchSetViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel_Factory.newInstance(freshPurchaseRequestBranchSetRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetModel storehouseGoodsSetModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetModel_Factory.newInstance(singletonC.dbManager());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListViewModel storehouseGoodsListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListViewModel_Factory.newInstance(storehouseGoodsSetModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetViewModel storehouseGoodsSetViewModel() {
      // The storehouse set view model combines a storehouse model with a fresh setting model.
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetViewModel_Factory.newInstance(storehouseGoodsSetModel(), freshSettingModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfModel goodsShelfModel() {
      return com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerModel authManagerModel() {
      return com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerViewModel authManagerViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerViewModel_Factory.newInstance(authManagerModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModel inventoryEntryDetailModel() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailModel_Factory.newInstance(singletonC.api(), singletonC.dbManager());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryRepository inventoryRepository() {
      // Each inventory view model gets its own repository and detail model.
      return com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryRepository_Factory.newInstance(inventoryEntryDetailModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchDetailViewModel inventoryBatchDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchDetailViewModel_Factory.newInstance(inventoryRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryPlanViewModel inventoryPlanViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryPlanViewModel_Factory.newInstance(inventoryRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectModel inventoryBatchSelectModel() {
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectPresenter inventoryBatchSelectPresenter() {
      // The batch-select model takes the Api by constructor.
      return com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectPresenter_Factory.newInstance(inventoryBatchSelectModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListRepository mallPromotionListRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListViewModel mallPromotionListViewModel() {
      // The three mall view models each get a repository from their own package.
      return com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListViewModel_Factory.newInstance(mallPromotionListRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.mall.cart.PromotionGoodsRepository promotionGoodsRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.mall.cart.PromotionGoodsRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.mall.cart.PromotionGoodsViewModel promotionGoodsViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.mall.cart.PromotionGoodsViewModel_Factory.newInstance(promotionGoodsRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionListRepository mallPromotionListRepository2() {
      return com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionListRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionListViewModel mallPromotionListViewModel2() {
      return com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionListViewModel_Factory.newInstance(mallPromotionListRepository2());
    }

    private com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionListRepository mallPromotionListRepository3() {
      return com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionListRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionListViewModel mallPromotionListViewModel3() {
      return com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionListViewModel_Factory.newInstance(mallPromotionListRepository3());
    }

    private com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListRepository promotionEndListRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListViewModel promotionEndListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListViewModel_Factory.newInstance(promotionEndListRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionViewModel promotionViewModel() {
      // No collaborators.
      return com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeRepository oCRRechargeRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeViewModel oCRRechargeViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeViewModel_Factory.newInstance(oCRRechargeRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailRepository oCRBillDetailRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailViewModel oCRBillDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailViewModel_Factory.newInstance(oCRBillDetailRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListViewModel pendingOrderListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailViewModel priceTagDiscountDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountViewModel priceTagDiscountViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel receiptSettingModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptViewModel receiptViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptViewModel_Factory.newInstance(receiptSettingModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanModel purchaseReturnPlanModel() {
      return com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel salePromoteViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.model.RemoteSettingsDataSource remoteSettingsDataSource() {
      return com.garsavel.merchantassistant.ui.mvvm.setting.model.RemoteSettingsDataSource_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.model.LocalSettingsDataSource localSettingsDataSource() {
      return com.garsavel.merchantassistant.ui.mvvm.setting.model.LocalSettingsDataSource_Factory.newInstance(singletonC.dbManager());
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingsRepository settingsRepository() {
      // SettingsRepository is built from a remote source on the Api and a local source on the
      // DBManager, both new.
      return com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingsRepository_Factory.newInstance(remoteSettingsDataSource(), localSettingsDataSource());
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesViewModel settingCategoriesViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesViewModel_Factory.newInstance(settingsRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailViewModel settingDetailViewModel() {
      // The view model takes the repository and this component's SavedStateHandle, the one the
      // factory supplied for this view model.
      return com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailViewModel_Factory.newInstance(settingsRepository(), savedStateHandle);
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingViewModel localSettingViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository ysSettingRepository() {
      // Called separately for the sys, YC and YP view models; the YP view model also takes a
      // YPSettingRepository.
      return com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingViewModel newSysSettingViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingViewModel_Factory.newInstance(ysSettingRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingViewModel yCSettingViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingViewModel_Factory.newInstance(ysSettingRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingRepository yPSettingRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingRepository_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingViewModel yPSettingViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingViewModel_Factory.newInstance(yPSettingRepository(), ysSettingRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceRepository shelfSequenceRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceViewModel shelfSequenceViewModel() {
      // Both shelf-sequence view models get their own ShelfSequenceRepository.
      return com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceViewModel_Factory.newInstance(shelfSequenceRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustViewModel shelfSeqAdjustViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustViewModel_Factory.newInstance(shelfSequenceRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel shopCartViewModel() {
      // Takes a shop-cart model and a pricing shop-cart model, both new.
      return com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel_Factory.newInstance(shopCartModel(), goodsPricingShopCartModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingModel orderPickingModel() {
      return com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingViewModel orderPickingViewModel() {
      // DBManager, Api and a new OrderPickingModel, in that order.
      return com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingViewModel_Factory.newInstance(singletonC.dbManager(), singletonC.api(), orderPickingModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.sort.SortViewModel sortViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.sort.SortViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailViewModel deliverCarDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardViewModel sowingGoodsByBoardViewModel() {
      // Built from the Api alone.
      return com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardViewModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsViewModel sowingGoodsViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsViewModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitRepository stockLimitRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitViewModel stockLimitViewModel() {
      // Pairs a stock-limit repository with a goods query model.
      return com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitViewModel_Factory.newInstance(stockLimitRepository(), goodsQueryModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskRepository deliveryTaskRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel todayDeliveryTaskViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel_Factory.newInstance(deliveryTaskRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailViewModel transferRequestDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel userManagerViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryRepository vipQueryRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryViewModel vipQueryViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryViewModel_Factory.newInstance(vipQueryRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailViewModel wholeSaleOrderDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintViewModel wmsContainerCodePrintViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintViewModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingRepository crossDockPickingRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingInventorySource crossDockPickingInventorySource() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingInventorySource_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingScanSource crossDockPickingScanSource() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingScanSource_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingViewModel crossDockPickingViewModel() {
      // Repository, inventory source and scan source, all new and with no arguments.
      return com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingViewModel_Factory.newInstance(crossDockPickingRepository(), crossDockPickingInventorySource(), crossDockPickingScanSource());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockRepository restockRepository() {
      // Used by restock, restock detail, shelves-inventory detail and quick-inventory detail; each
      // gets its own.
      return com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailViewModel restockDetailViewModel() {
      // The handle comes first here, then the repository.
      return com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailViewModel_Factory.newInstance(savedStateHandle, restockRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockViewModel restockViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockViewModel_Factory.newInstance(restockRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingViewModel wMSSettingViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingViewModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListRepository storeListRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListViewModel storeListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListViewModel_Factory.newInstance(storeListRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository shelfInventoryQueryRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryViewModel shelfInventoryQueryViewModel() {
      // The shelf query repository is made separately for each of the three shelf view models.
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryViewModel_Factory.newInstance(shelfInventoryQueryRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectViewModel shelfSelectViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectViewModel_Factory.newInstance(shelfInventoryQueryRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfViewModel transferShelfViewModel() {
      // Takes the shared-by-name repository and this component's handle.
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfViewModel_Factory.newInstance(shelfInventoryQueryRepository(), savedStateHandle);
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel shelvesInventoryListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchViewModel shelvesInventoryBatchViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailViewModel shelvesInventoryDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailViewModel_Factory.newInstance(restockRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListViewModel shelvesOnListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedViewModel bOrderSelectedViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListRepository cargoLocationListRepository() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListRepository_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListViewModel cargoLocationListViewModel() {
      // The handle and two repositories, all per creation.
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListViewModel_Factory.newInstance(savedStateHandle, cargoLocationListRepository(), shelfInventoryQueryRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailViewModel shelvesOnDetailViewModel() {
      // Takes only the handle.
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailViewModel_Factory.newInstance(savedStateHandle);
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsViewModel shelvesOutGoodsViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListViewModel shelvesOutListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListViewModel shelvesQuickInventoryListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailViewModel shelvesQuickInventoryDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailViewModel_Factory.newInstance(restockRepository());
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListViewModel wmsProcurementStorageListViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListViewModel_Factory.newInstance();
    }

    private com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailViewModel wmsProcurementStorageDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailViewModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailViewModel workOrderDetailViewModel() {
      return com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailViewModel_Factory.newInstance();
    }
  }

  /**
   * One per retained component; its only piece of state is freshWeighRepository, which view models
   * of the same retained component share.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonC;
    private final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created with the component and returned on every getActivityRetainedLifecycle call.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    private ActivityRetainedCImpl(SingletonCImpl singletonC, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonC = singletonC;
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    /**
     * This method and the four below build the repository's collaborators; they run only when
     * freshWeighRepository is first created.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel freshPurchaseWaveModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel freshPurchaseModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel_Factory.newInstance(singletonC.api(), freshPurchaseWaveModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel freshPurchaseListModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel_Factory.newInstance(singletonC.api(), singletonC.dbManager(), freshPurchaseModel());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFreshPurchaseModel freshPurchaseOrderFreshPurchaseModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFreshPurchaseModel_Factory.newInstance(singletonC.api());
    }

    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel generateFreshPurchaseInStorageModel() {
      return com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel_Factory.newInstance(singletonC.api(), freshPurchaseModel());
    }

    // Activity-retained: the view models of one screen share one repository.
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository freshWeighRepository;

    /**
     * The first call's objects become everyone's. Inside the repository are three separate
     * FreshPurchaseModel objects (direct, in the list model, in the in-storage model) and four
     * FreshPurchaseWaveModel objects.
     */
    private com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository freshWeighRepository() {
      if (freshWeighRepository == null) {
        freshWeighRepository = com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository_Factory.newInstance(singletonC.api(), freshPurchaseModel(), freshPurchaseListModel(), freshPurchaseOrderFreshPurchaseModel(), generateFreshPurchaseInStorageModel(), freshPurchaseWaveModel());
      }
      return freshWeighRepository;
    }
  }

  /**
   * Injects the three background services; each injection gets a model of its own.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonC;
    private final Service service;

    private ServiceCImpl(SingletonCImpl singletonC, Service service) {
      this.singletonC = singletonC;
      this.service = service;
    }

    @Override
    public void injectWaiMaiLoopService(com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService instance) {
      // WaiMaiLoopService and XQWaiMaiLoopAutoHandelService both take a WaiMaiLoopModel, but never
      // the same one.
      com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService_MembersInjector.injectModel(instance, waiMaiLoopModel());
    }

    @Override
    public void injectXQWaiMaiLoopAutoHandelService(com.garsavel.merchantassistant.module.business.takeaway.XQWaiMaiLoopAutoHandelService instance) {
      com.garsavel.merchantassistant.module.business.takeaway.XQWaiMaiLoopAutoHandelService_MembersInjector.injectModel(instance, waiMaiLoopModel());
    }

    @Override
    public void injectUpLoadOrderService(com.garsavel.merchantassistant.service.UpLoadOrderService instance) {
      // UpLoadOrderModel takes DBManager and Api by constructor.
      com.garsavel.merchantassistant.service.UpLoadOrderService_MembersInjector.injectModel(instance, upLoadOrderModel());
    }

    private com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel waiMaiLoopModel() {
      com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel instance = com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel_Factory.newInstance();
      com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel_MembersInjector.injectApi(instance, singletonC.api());
      return instance;
    }

    private com.garsavel.merchantassistant.ui.mvp.model.UpLoadOrderModel upLoadOrderModel() {
      return com.garsavel.merchantassistant.ui.mvp.model.UpLoadOrderModel_Factory.newInstance(singletonC.dbManager(), singletonC.api());
    }
  }

  /**
   * Root of the tree: holds only the context module, and reads Api and DBManager from GlobeUtil on
   * each request rather than keeping them.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;
    /**
     * Refers to this same object, so singletonC.api() inside this class calls this instance.
     */
    private final SingletonCImpl singletonC = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    Context applicationContext() {
      // Unwraps the context the ApplicationContextModule was built with.
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    Application application() {
      // Unwraps the Application from the same module.
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /** The app-wide Api that GlobeUtil holds, built by AppUtils.createApi on first use. */
    Api api() {
      // Reads the static field at call time: an object injected after GlobeUtil.api is replaced
      // gets the new Api, while one injected before keeps the old.
      return GlobeUtil.api;
    }

    /** The app-wide database, the one GlobeUtil holds. */
    DBManager dbManager() {
      // Whatever GlobeUtil.dbManager holds at injection time, null included, is what the injected
      // field receives.
      return GlobeUtil.dbManager;
    }

    /** Every @HiltViewModel class, as the keys the view-model factory accepts. */
    Map<Class<?>, Boolean> viewModelKeys() {
      // Built anew on each call; ActivityCImpl asks for it every time it makes a factory.
      Map<Class<?>, Boolean> keys = new HashMap<>();
      // Every value is TRUE; only the presence of a class matters.
      keys.put(com.garsavel.merchantassistant.ui.TestViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.AddBrandViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.AuthPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.ClientInfoViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.ClientManagePresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.CustomerPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryOriginalOrderPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingShopCartPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.GoodsPricingTypePresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.GoodsQueryPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.ItemBrandPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.LabelSettingPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.MyPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.NewProductEditorPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.SettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.ShopCartPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.StockQueryPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.branchSupplier.BranchSupplierViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager.ShelfManagerViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.chart.model.ChartSearchModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartOrderDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.NewChartDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.client_settle.ClientSettleViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn.DeliveryReturnInViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighMainViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt.FreshWeighPurchaseReceiptViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.GenerateDeliveryOutViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBranchSelectionViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseDeliveryViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFragmentViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.operationLog.FreshOperationModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report.FreshPurchaseReportPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.ManageStockPcsViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryBatchDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.inventory.batch.InventoryPlanViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryBatchSelectPresenter.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.mall.MallPromotionListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.mall.cart.PromotionGoodsViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.mall.type.MallPromotionListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount.PriceTagDiscountViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.setting.category.SettingCategoriesViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.SettingDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys.NewSysSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai.YCSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi.YPSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.sort.SortViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.sort.deliverCar.detail.DeliverCarDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard.SowingGoodsByBoardViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods.SowingGoodsViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint.WmsContainerCodePrintViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.crossDockPicking.CrossDockPickingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.setting.WMSSettingViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.setting.store.StoreListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.WmsProcurementStorageListViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailViewModel.class, Boolean.TRUE);
      keys.put(com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDetailViewModel.class, Boolean.TRUE);
      return Collections.unmodifiableMap(keys);
    }

    /** The fragment getContext() fix stays on: no module asks to turn it off. */
    @Override
    public Set getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a fresh builder, and with it a separate retained component.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call gives a fresh builder, and each service its own component.
      return new ServiceCBuilder(this);
    }

    /**
     * The graph sets nothing on MyApplication.
     */
    @Override
    public void injectMyApplication(com.garsavel.merchantassistant.app.MyApplication instance) {
    }
  }
}
