// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha's ViewModelFactoryModules (not in the served
// androidx.hilt): declares the map the X_HiltModule classes bind into. Hilt 2.52 has no hook for the alpha's factory.
package androidx.hilt.lifecycle;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.multibindings.Multibinds;

import java.util.Map;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  public abstract static class ActivityModule {
    @Multibinds
    abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();
  }

  @Module
  public abstract static class FragmentModule {
    @Multibinds
    abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();
  }
}
