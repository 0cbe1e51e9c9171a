/*
 * Turns a SearchModule and two providers into a source of SearchViewModel objects. The constructor
 * and create only store the three references, and nothing is built until get is called.
 */
package com.bratetra.alrovio.ui.search;

import com.bratetra.alrovio.data.database.AlroVioDatabase;
import com.bratetra.alrovio.ui.search.data.SearchRepository;

import d.s.nb;

import e.a.b_2;

import i.a.a_2;

public final class SearchModule_ProvideSearchViewModelFactory implements b_2<SearchViewModel> {
  public final SearchModule module;
  public final a_2<SearchRepository> repositoryProvider;
  public final a_2<AlroVioDatabase> databaseProvider;

  public SearchModule_ProvideSearchViewModelFactory(SearchModule module,
      a_2<SearchRepository> repositoryProvider, a_2<AlroVioDatabase> databaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each get call fetches the repository and database from their providers again and asks the
    // module again, so any sharing of instances between calls comes from the providers or the
    // module, not from this class.
    SearchViewModel model = module.provideSearchViewModel(repositoryProvider.get(), databaseProvider.get());
    nb.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  public static b_2<SearchViewModel> create(SearchModule module,
      a_2<SearchRepository> repositoryProvider, a_2<AlroVioDatabase> databaseProvider) {
    return new SearchModule_ProvideSearchViewModelFactory(module, repositoryProvider, databaseProvider);
  }
}
