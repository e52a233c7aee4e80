/*
 * Spring Boot integration tests that fill the User table from the inherited users list, either in
 * bulk through UserBatchDao or row by row through UserDao, and then read the table back through
 * UserDao. The expected counts of 110, 10 and 4 rows all depend on the contents of that inherited
 * list.
 */
package jcg.zheng.demo.groovysql.component

import org.junit.Assert
import org.junit.Test
import org.junit.runner.RunWith
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.context.junit4.SpringRunner

@RunWith(SpringRunner)
@SpringBootTest
class UserBatchDaoTest extends BaseTest {

    @Autowired
    private UserBatchDao batchDao

    @Test
    void test_batchInsert() {
        batchDao.batchInsert(users)
        List allUsers = userDao.findAll()
        Assert.assertFalse(allUsers.empty)
        Assert.assertEquals(110, allUsers.size())
    }

    @Test
    void test_inserts() {
        // Each user is inserted separately with create, and this path is expected to leave the
        // same 110 rows as batchInsert.
        users.each { user ->
            userDao.create(user)
        }
        List allUsers = userDao.findAll()
        Assert.assertFalse(allUsers.empty)
        Assert.assertEquals(110, allUsers.size())
    }

    @Test
    void test_batchDelete() {
        batchDao.batchInsert(users)
        // The delete uses the same list that was just inserted, so every inserted row should go
        // and findAll should return nothing.
        batchDao.batchDelete(users)
        List allUsers = userDao.findAll()
        Assert.assertTrue(allUsers.empty)
    }

    @Test
    void test_search_found() {
        batchDao.batchInsert(users)
        // search wraps the term as %Zh%, so any name containing Zh anywhere matches, and exactly
        // four such names are expected.
        List foundUser = userDao.search("Zh")
        Assert.assertEquals(4, foundUser.size())
    }

    @Test
    void test_search_not_found() {
        batchDao.batchInsert(users)
        List foundUser = userDao.search("bad")
        Assert.assertEquals(0, foundUser.size())
    }

    @Test
    void test_all_rows() {
        batchDao.batchInsert(users)
        // The term becomes %A%, so only names containing A match, and ten are expected out of the
        // 110 rows.
        List foundUser = userDao.search("A")
        Assert.assertEquals(10, foundUser.size())
    }

    @Test
    void test_all_eachrow() {
        // This test reads back through findAll, which walks rows with eachRow rather than
        // collecting them with rows as search does.
        batchDao.batchInsert(users)
        List foundUser = userDao.findAll()
        Assert.assertEquals(110, foundUser.size())
    }
}
