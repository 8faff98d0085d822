/*
 * Builds and validates a customer, then shows a validation failure on a customer without an
 * address. It then assembles a computer description, a license request and a box into a signed
 * permit and prints the permit with two values read from its permissions number. The validator
 * reports failure by throwing, and only the second check catches it.
 */
import com._1c.license.activator.data.BoxInfo;
import com._1c.license.activator.data.CustomerInfo;
import com._1c.license.activator.data.CustomerInfoValidateException;
import com._1c.license.activator.data.CustomerInfoValidator;
import com._1c.license.activator.data.LicensePermit;
import com._1c.license.activator.data.LicenseRequest;
import com._1c.license.activator.data.PermitionsInfoEnum;
import com._1c.license.activator.hard.ComputerInfo;

public class Example {

    public static void main(String[] args) throws CustomerInfoValidateException {
        CustomerInfo customer = new CustomerInfo.Builder().firstName("Ivan").lastName("Petrov")
                .country("Russia").zipCode("101000").town("Moscow").street("Tverskaya").house("1").build();
        // Not caught here, so an invalid customer would end main through its declared
        // CustomerInfoValidateException.
        new CustomerInfoValidator(customer).validateFields();
        System.out.println("Customer is valid");

        // Address fields are checked in order and a missing one counts as empty, so this fails
        // with "The ZIP code is empty."
        CustomerInfo noZip = new CustomerInfo.Builder().firstName("Ivan").lastName("Petrov").country("Russia").build();
        try {
            new CustomerInfoValidator(noZip).validateFields();
        } catch (CustomerInfoValidateException e) {
            System.out.println("Validation failed: " + e.getMessage());
        }

        // Parameters keep insertion order, so the computer prints as cpu first, then disk.
        ComputerInfo computer = new ComputerInfo.Builder().param("cpu", "x86_64").param("disk", "SN-0042").build();
        LicenseRequest request = new LicenseRequest.Builder().pin("123-456-789").serial("8100000001")
                .customer(customer).computer(computer).build();
        // The serial must be set, or build throws IllegalArgumentException.
        BoxInfo box = new BoxInfo.Builder().code("A1").descr("Client license").serNumber("8100000001").build();
        // 0x30000 | 25 is read back as group size 3 and users amount 25; the added flags keep
        // those bits.
        LicensePermit permit = new LicensePermit.Builder().request(request).box(box)
                .permissions(0x30000 | 25)
                .addPermission(PermitionsInfoEnum.eLIETypeClient)
                .addPermission(PermitionsInfoEnum.eLIEManyUsers)
                .sign(new byte[] { 1, 2, 3 }).build();

        System.out.print(permit);
        System.out.println("Group size: " + permit.getLicenseGroupSize());
        System.out.println("Users amount: " + permit.getUsersAmount());
    }

}
