package app;

/**
 * The answer to one call: its HTTP status, 0 when no answer came.
 */
public class ApiResult {
   private final Status status;

   public ApiResult(int code) {
      this.status = new Status(code);
   }

   public Status getStatus() {
      return status;
   }

   public boolean isSuccess() {
      return status.getCode() >= 200 && status.getCode() < 300;
   }

   /**
    * Only an answer of 400 or more fails; no answer (0) is neither a success nor a failure.
    */
   public boolean isFailure() {
      return status.getCode() >= 400;
   }

   public static class Status {
      private final int code;

      public Status(int code) {
         this.code = code;
      }

      public int getCode() {
         return code;
      }
   }
}
