/*
 * Defers one of two static CampaignFile calls on the given file: kind 0 resolves the campaign
 * dialog flags file, and any other kind loads those flags. Each invoke repeats the call and keeps
 * no result.
 */
package app.campaign2;

import com.bratetra.alrovio.data.preference.campaign.CampaignFile;

import kotlin.jvm.functions.Function0;

public final class CampaignFileSupplier implements Function0 {
    public final int kind;

    public final CampaignFile file;

    public CampaignFileSupplier(CampaignFile file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CampaignFile file = this.file;
        switch(kind) {
            case 0: {
                return CampaignFile.resolveCampaignDialogFlagsFile(file);
            }
            default: {
                return CampaignFile.loadCampaignDialogFlags(file);
            }
        }
    }
}
