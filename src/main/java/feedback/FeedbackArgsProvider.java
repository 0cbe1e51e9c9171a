/*
 * Reads one of three values from FeedbackWorker's input data, chosen by kind, each time invoke is
 * called.
 */
package feedback;

import com.bratetra.alrovio.data.entity.AnswerEntity;
import com.bratetra.alrovio.data.worker.feedback.FeedbackWorker;

import kotlin.jvm.functions.Function0;

public final class FeedbackArgsProvider implements Function0 {
   public final FeedbackWorker worker;
   // Selects which input value is returned by invoke()
   public final int kind;

   public FeedbackArgsProvider(FeedbackWorker worker, int kind) {
      this.kind = kind;
      this.worker = worker;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The key is read with the exact casing answer_Id; a missing entry yields 0L, boxed to
            // Long.
            return this.worker.getInputData().getLong("answer_Id", 0L);
         case 1: {
            String feedback = this.worker.getInputData().getString("feedback");
            // A missing feedback string falls back to the value of AnswerEntity.Feedback.HELPFUL.
            return feedback == null ? AnswerEntity.Feedback.HELPFUL.value() : feedback;
         }
         default:
            // Any kind other than 0 or 1 lands here; when the key is absent, WorkManager's
            // Data.getString gives null.
            return this.worker.getInputData().getString("not_helpful_detail_option");
      }
   }
}
