/*
 * Builds a new object from the wrapped provider's value on each get, picked by kind: for kind 0 an
 * answer repository over an api service, and for any other kind a billing view model over a
 * receipt repository.
 */
package app.questiondetail;

import api.ApiService;
import app.billing.ReceiptRepository;
import app.ui.misc.BillingViewModel;
import di.internal.Provider;

public final class LazyProvider implements Provider {

    public final int kind;
    public final Provider provider;

    public LazyProvider(Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int which = this.kind;
        Provider provider = this.provider;
        // The wrapped provider must yield the type that its kind's branch casts to; a different
        // type fails with a class cast exception when get is called.
        switch (which) {
            case 0:
                ApiService apiService = (ApiService) provider.get();
                return new AnswerRepository(apiService);
            default:
                ReceiptRepository receiptRepository = (ReceiptRepository) provider.get();
                return new BillingViewModel(receiptRepository);
        }
    }
}
